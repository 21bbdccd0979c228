/*
 * Completion step of the check loading run: shows the check result.
 */
package app.ui.banner

class CheckDoneAction(private val presenter: ModPresenter): Function0<Unit> {

    override fun invoke() {
        presenter.view.showCheckResult()
    }
}
