package com.cynolia.dkrotracking.manager

sealed class Reference(override val value: String) : Token {
    /**
     * The aggregate flag is carried by the token; the reference resolvers read it to take a list of
     * values or a single one.
     */
    class RefP(value: String, val aggregate: Boolean) : Reference(value)
    class RefSPL(value: String) : Reference(value)
    class RefSPLD(value: String) : Reference(value)
    class RefSP(value: String) : Reference(value)
}
