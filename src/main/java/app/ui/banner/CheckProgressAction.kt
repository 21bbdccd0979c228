/*
 * Forwards each check loading progress value to the view unchanged.
 */
package app.ui.banner

class CheckProgressAction(private val presenter: ModPresenter): Function1<Int, Unit> {

    override fun invoke(progress: Int) {
        presenter.view.setProgress(progress)
    }
}
