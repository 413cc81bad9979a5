/*
 * Splits a formula string into a flat token list made of operations, parentheses, aggregators,
 * MOD, references and numbers. Each call to next consumes a leading piece of the remaining text,
 * appends at most one token, and then recurses until no text is left.
 */
package com.cynolia.dkrotracking.manager

class FormulaParser(val formula: String) {
    fun parse(): List<Token> =
        next(formula, mutableListOf()).first

    private fun next(
        formula: String,
        currentOps: MutableList<Token>
    ): Pair<List<Token>, String> {
        // Branches are tried from top to bottom and the first one that holds wins, so reordering
        // them changes the tokens produced. For example, "()" yields LeftParenthesis, then
        // RightParenthesis, then stops.
        return when {
            // Base case: this return exits next directly and skips the recursive let below.
            formula.isEmpty() -> return currentOps to formula
            // aqui pode ser uma operação
            Operation[formula.first().toString()] != null -> {
                val operation = Operation[formula.first().toString()]!!
                currentOps.add(operation)
                currentOps to formula.drop(1)
            }
            formula.startsWith("(") -> {
                currentOps.add(LeftParenthesis("("))
                currentOps to formula.drop(1)
            }
            formula.startsWith(")") -> {
                currentOps.add(RightParenthesis(")"))
                currentOps to formula.drop(1)
            }
            // Each regex branch tests with containsMatchIn and find, then drops as many leading
            // characters as the found text is long.
            regexMed.containsMatchIn(formula) -> {
                val value = regexMed.find(formula)?.value ?: ""
                currentOps.add(Aggregator.Med)
                currentOps to formula.drop(value.length)
            }
            regexSum.containsMatchIn(formula) -> {
                val value = regexSum.find(formula)?.value ?: ""
                currentOps.add(Aggregator.Sum)
                currentOps to formula.drop(value.length)
            }
            regexMod.containsMatchIn(formula) -> {
                val value = regexMod.find(formula)?.value ?: ""
                currentOps.add(Func2.Mod)
                currentOps to formula.drop(value.length)
            }
            regexP.containsMatchIn(formula) -> {
                val value = regexP.find(formula)?.value ?: ""
                // The flag records whether the previous token is an aggregator.
                currentOps.add(Reference.RefP(value, currentOps.lastOrNull() is Aggregator))
                currentOps to formula.drop(value.length)
            }
            regexSPLD.containsMatchIn(formula) -> {
                val value = regexSPLD.find(formula)?.value ?: ""
                currentOps.add(Reference.RefSPLD(value))
                currentOps to formula.drop(value.length)
            }
            regexSPL.containsMatchIn(formula) -> {
                val value = regexSPL.find(formula)?.value ?: ""
                currentOps.add(Reference.RefSPL(value))
                currentOps to formula.drop(value.length)
            }
            regexSP.containsMatchIn(formula) -> {
                val value = regexSP.find(formula)?.value ?: ""
                currentOps.add(Reference.RefSP(value))
                currentOps to formula.drop(value.length)
            }
            regexNumber.containsMatchIn(formula) -> {
                val value = regexNumber.find(formula)?.value ?: ""
                currentOps.add(Number(value))
                currentOps to formula.drop(value.length)
            }
            else -> currentOps to formula.drop(1)
        }.let { (tokens, newFormula) ->
            next(newFormula, tokens.toMutableList())
        }
    }
}
