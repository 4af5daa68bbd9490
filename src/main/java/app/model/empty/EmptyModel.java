/*
 * Declares a model type with no state, for places where a value carries no data.
 */
package app.model.empty;

public class EmptyModel {
}
