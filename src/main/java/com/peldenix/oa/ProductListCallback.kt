/*
 * Forwards a product-info result unchanged to ProductManager.handleProductResult, together with
 * the caller's success and failure callbacks.
 */
package com.peldenix.oa

import com.peldenix.oa.core.init.data.ProductInfo

internal class ProductListCallback(
    private val onSuccess: (List<ProductInfo>) -> Unit,
    private val onFailure: (code: Int, description: String) -> Unit,
) : (Result<model.common.CommonModelOuterClass.ProductInfo>) -> Unit {
    override fun invoke(result: Result<model.common.CommonModelOuterClass.ProductInfo>) {
        ProductManager.handleProductResult(result, onSuccess, onFailure)
    }
}
