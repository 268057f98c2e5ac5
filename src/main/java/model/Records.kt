// The push records under the names RegistrationWriter reads them by; each is the M6 record the
// Java files build.
package model

typealias Token = M6.c_2
typealias DistributorEntry = M6.c_2
typealias Entry = M6.b_2
typealias Message = M6.e_2
typealias WebPushKeys = M6.f_2
