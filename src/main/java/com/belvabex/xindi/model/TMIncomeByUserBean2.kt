/*
 * Response holder whose success flag and nested profit total have private setters, so outside code
 * can only read them.
 */
package com.belvabex.xindi.model

class TMIncomeByUserBean2 {

    var Success: Boolean = false          // 是否响应成功
        private set
    val Msg: String = ""    // 消息文本
    val ApiName: String = ""    // 调用接口名称
    var ResultData: ResultDataBean? = null
        private set
    val RowCount: Int = 1
    val ErrNum: Int = 1    // 扩展错误号

    /**
     * As an inner class, each ResultDataBean needs an enclosing TMIncomeByUserBean2 instance to be
     * created.
     */
    inner class ResultDataBean {
        var SumProfit: Double = 0.toDouble()
            private set
    }
}
