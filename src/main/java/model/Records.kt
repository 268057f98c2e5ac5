// The push records under the names RegistrationWriter reads them by; each is the M6 record the
// Java files build.
package model

typealias Token = M6.Token
/**
 * Same type as Token, so values pass between the two names without conversion.
 */
typealias DistributorEntry = M6.Token
typealias Entry = M6.DistributorRegistration
typealias Message = M6.Registration
typealias WebPushKeys = M6.WebPushKeys
