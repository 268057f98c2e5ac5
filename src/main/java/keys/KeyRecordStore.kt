// The Web Push key store is H2.m_2.
package keys

/**
 * An alias adds no new type, so both names accept the same values.
 */
typealias KeyRecordStore = H2.m_2
