/*
 * Builds login request bodies, with one factory for each authWay value so that callers never type
 * the method string themselves.
 */
package com.fennovel.rang.network.request

data class LoginBody(
    var account: String?,
    var authWay: String = "PHONE",
    var code:String? = null,
    var password: String? = null) : BaseBody() {
    /**
     * The phone and email factories pass the code and leave password null, while the password
     * factory passes a null code instead.
     */
    companion object{
        fun createPhoneAuth(account: String?, code: String?) : LoginBody{
            return LoginBody(account,"PHONE",code)
        }

        fun createEmailAuth(account: String?, code: String?) : LoginBody{
            return LoginBody(account,"EMAIL",code)
        }

        fun createPasswordAuth(account: String?, password: String?) : LoginBody{
            return LoginBody(account,"PASSWORD",null,password)
        }
    }
}
