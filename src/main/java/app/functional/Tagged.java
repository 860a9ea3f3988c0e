/*
 * Interface with no methods; implementing it only tags a type.
 */
package app.functional;

public interface Tagged {}
