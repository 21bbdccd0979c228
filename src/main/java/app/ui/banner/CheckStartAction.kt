/*
 * Start step of the check run: resets view progress to zero.
 */
package app.ui.banner

class CheckStartAction(private val presenter: ModPresenter): Function0<Unit> {

    override fun invoke() {
        presenter.view.setProgress(0)
    }
}
