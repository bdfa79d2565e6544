package com.belvabex.xindi.databinding.data

/**
 *    class  ：  UserAgreementData
 *    desc   ：  用户协议
 */
class UserAgreementData(val titleName: String, val content: String)
