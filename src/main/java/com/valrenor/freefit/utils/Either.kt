/*
 * A two-case value holding either a Left or a Right, read by branching with fold or flipped with
 * swap; the companion builds instances.
 */
package com.valrenor.freefit.utils

sealed class Either<out A, out B> {

    internal abstract val isLeft: Boolean
    internal abstract val isRight: Boolean

    fun isLeft(): Boolean = isLeft
    fun isRight(): Boolean = isRight

    data class Left<out A>(val a: A) : Either<A, Nothing>() {
        override val isLeft: Boolean get() = true
        override val isRight: Boolean get() = false

        companion object {
            operator fun <A> invoke(a: A): Either<A, Nothing> = Left(a)
        }
    }

    data class Right<out B>(val b: B) : Either<Nothing, B>() {
        override val isLeft: Boolean get() = false
        override val isRight: Boolean get() = true

        companion object {
            operator fun <B> invoke(b: B): Either<Nothing, B> = Right(b)
        }
    }

    /**
     * Runs exactly one of the two functions, chosen by the runtime case, and returns its result.
     */
    fun <C> fold(ifLeft: (A) -> C, ifRight: (B) -> C): C {
        return when (this) {
            is Right -> ifRight(b)
            is Left -> ifLeft(a)
        }
    }

    fun swap(): Either<B, A> =
        when (this) {
            is Right -> Left(b)
            is Left -> Right(a)
        }

    companion object {
        fun <L> left(left: L): Either<L, Nothing> = Left(left)
        fun <R> right(right: R): Either<Nothing, R> = Right(right)
        /**
         * Both producers are lazy and only the chosen one runs: cond(x > 0, { x }, { "bad" }) with
         * x = 3 gives Right(3) without calling the left producer.
         */
        fun <L, R> cond(test: Boolean, ifTrue: () -> R, ifFalse: () -> L): Either<L, R> =
            when (test) {
                true -> right(ifTrue())
                false -> left(ifFalse())
            }
    }
}
