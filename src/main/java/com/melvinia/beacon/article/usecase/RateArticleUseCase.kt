/*
 * Sends a positive or negative rating for one article and reports the outcome as a sealed
 * RateResult instead of throwing. The caller's ArticleRating is mapped to the matching API rating
 * value and posted through the repository. An HttpException for which is409 holds becomes
 * Conflict, which the code treats as an already rated article; any other exception becomes
 * Failure.
 */
package com.melvinia.beacon.article.usecase

import com.melvinia.beacon.internal.domain.repository.ConversationRepository
import com.melvinia.beacon.internal.domain.model.ArticleFeedbackBodyApi
import com.melvinia.beacon.internal.presentation.extensions.is409
import retrofit2.HttpException

internal class RateArticleUseCase(private val repository: ConversationRepository) {

    suspend operator fun invoke(articleRating: ArticleRating): RateResult {
        return try {
            val articleId = articleRating.articleId
            // The when is exhaustive over the sealed ArticleRating, so adding a subtype fails to
            // compile until it gets an API rating here.
            val articleRatingApi = when (articleRating) {
                is ArticleRating.Positive -> ArticleFeedbackBodyApi.ArticleFeedbackRatingApi.POSITIVE
                is ArticleRating.Negative -> ArticleFeedbackBodyApi.ArticleFeedbackRatingApi.NEGATIVE
            }
            repository.rateArticle(
                articleId,
                ArticleFeedbackBodyApi(articleRatingApi)
            )
            RateResult.Success
        } catch (e: Exception) {
            toErrorResult(e)
        }
    }

    private fun toErrorResult(e: Exception) = if (isArticleAlreadyRated(e)) {
        RateResult.Conflict
    } else {
        RateResult.Failure
    }

    private fun isArticleAlreadyRated(e: Exception) = e is HttpException && e.is409()

    sealed class ArticleRating {
        abstract val articleId: String

        data class Positive(override val articleId: String) : ArticleRating()
        data class Negative(override val articleId: String) : ArticleRating()
    }

    sealed class RateResult {
        object Success : RateResult()
        object Conflict : RateResult()
        object Failure : RateResult()
    }
}
