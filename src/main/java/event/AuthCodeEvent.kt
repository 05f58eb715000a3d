package event

/**
 * Posted by WXEntryActivity with the code of a successful WeChat login.
 */
data class AuthCodeEvent(val code: String)
