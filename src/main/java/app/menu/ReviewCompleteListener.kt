/*
 * Receives the review-info task result. On success it stores the ReviewInfo on the view model and
 * posts whether the ReviewInfo is non-null; on failure it posts false.
 */
package app.menu

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

class ReviewCompleteListener(val viewModel : MenuViewModel) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(it : Task<ReviewInfo>) {
        if (it.isSuccessful) {
            val info : ReviewInfo? = it.result
            viewModel.reviewInfo = info
            viewModel.hardwareLiveData.postValue(info != null)
        } else {
            viewModel.hardwareLiveData.postValue(false)
        }
    }
}
