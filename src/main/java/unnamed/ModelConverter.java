/*
 * Contract exposing a model Class and a create method that maps an Object to a ResultTask.
 */
package unnamed;

public interface ModelConverter {
    ResultTask create(Object obj);

    Class<?> getModelClass();
}
