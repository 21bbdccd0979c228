/*
 * Start step of the install run: resets view progress to zero.
 */
package app.ui.banner

class InstallStartAction(private val presenter: ModPresenter): Function0<Unit> {

    override fun invoke() {
        presenter.view.setProgress(0)
    }
}
