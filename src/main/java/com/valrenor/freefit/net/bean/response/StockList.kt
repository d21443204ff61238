/*
 * Models a stock list response: a count num and the stocks, whose prices and change all arrive as
 * strings.
 */
package com.valrenor.freefit.net.bean.response

import java.util.ArrayList

data class StockList(
    val num:Int,
    val stockList: ArrayList<Stock>
){
    /**
     * The var flags selected and isOpen default to false, can change after construction, and count
     * in equals and hashCode.
     */
    data class Stock(
        val id:Int,
        val accountId:Int,
        val stockCode:String,
        val stockName:String,
        val createTime:String,
        val updateTime:String,
        val currentPrice:String,
        val closingPrice:String,
        val openingPrice:String,
        val maximumPrice:String,
        val bottomPrice:String,
        val chg:String,
        var selected:Boolean=false,
        var isOpen:Boolean=false
    )
}
