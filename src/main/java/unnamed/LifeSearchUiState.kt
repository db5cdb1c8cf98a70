package unnamed

/** Immutable search screen state; errorMessage may be null. */
data class LifeSearchUiState(
    @JvmField val keyword: String,
    @JvmField val historyKeywords: List<Any?>,
    @JvmField val recommendKeywords: List<Any?>,
    @JvmField val resultItems: List<Any?>,
    @JvmField val isSearchMode: Boolean,
    @JvmField val isLoading: Boolean,
    @JvmField val isLoadingMore: Boolean,
    @JvmField val hasMore: Boolean,
    @JvmField val errorMessage: String?,
) {
    companion object {
        /**
         * Copies the state, taking each value whose bit is set in the mask from the source. Mask
         * bits follow constructor order: keyword 1, historyKeywords 2, recommendKeywords 4,
         * resultItems 8, isSearchMode 16, isLoading 32, isLoadingMore 64, hasMore 128,
         * errorMessage 256. For example, mask 479 (511 minus 32) only takes isLoading from the
         * arguments.
         */
        @JvmStatic
        fun copy(
            state: LifeSearchUiState, keyword: String?, historyKeywords: List<Any?>?, recommendKeywords: List<Any?>?,
            resultItems: List<Any?>?, isSearchMode: Boolean, isLoading: Boolean, isLoadingMore: Boolean, hasMore: Boolean,
            errorMessage: String?, mask: Int,
        ): LifeSearchUiState = LifeSearchUiState(
            if (mask and 1 != 0) state.keyword else keyword!!,
            if (mask and 2 != 0) state.historyKeywords else historyKeywords!!,
            if (mask and 4 != 0) state.recommendKeywords else recommendKeywords!!,
            if (mask and 8 != 0) state.resultItems else resultItems!!,
            if (mask and 16 != 0) state.isSearchMode else isSearchMode,
            if (mask and 32 != 0) state.isLoading else isLoading,
            if (mask and 64 != 0) state.isLoadingMore else isLoadingMore,
            if (mask and 128 != 0) state.hasMore else hasMore,
            if (mask and 256 != 0) state.errorMessage else errorMessage,
        )
    }
}
