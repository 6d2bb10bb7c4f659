/*
 * A sealed User subtype for executors, whose implementers must share this package and module.
 */
package io.cyvalia.comparator.model.user

sealed interface ExecutingUser : User
