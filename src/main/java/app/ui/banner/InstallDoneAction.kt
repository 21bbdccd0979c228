/*
 * Completion step of the install loading run: shows the install result.
 */
package app.ui.banner

class InstallDoneAction(private val presenter: ModPresenter): Function0<Unit> {

    override fun invoke() {
        presenter.view.showInstallResult()
    }
}
