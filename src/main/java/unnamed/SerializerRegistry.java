package unnamed;

/** The serializers an encoder looks up for contextual and polymorphic values. */
public abstract class SerializerRegistry {
}
