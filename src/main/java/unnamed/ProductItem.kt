package unnamed

/** A product of the supplement list: the supplement page's UserMineProduct, which its adapter binds, under the name the repository builds it by. */
typealias ProductItem = UserMineProduct
