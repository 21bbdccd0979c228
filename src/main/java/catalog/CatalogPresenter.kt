/*
 * Holds the catalog view that the Volley listeners report their results to.
 */
package catalog

class CatalogPresenter(val view: CatalogView)
