/*
 * Top-level Left and Right builders that delegate to the Either companion factories.
 */
@file:JvmName("EitherKt")

package com.valrenor.freefit.utils

fun <L> Left(left: L): Either<L, Nothing> = Either.left(left)

fun <R> Right(right: R): Either<Nothing, R> = Either.right(right)
