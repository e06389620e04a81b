/*
 * null, "" and whitespace-only strings fail, while any string with a non-blank character, such as
 * " 1 ", passes.
 */
package util

object InputValidator {
        /** A value is valid when it is there and not blank. */
        fun isValid(value: String?): Boolean = !value.isNullOrBlank()
}
