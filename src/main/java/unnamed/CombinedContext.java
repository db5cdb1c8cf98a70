package unnamed;


/* One node of an immutable linked map: a key, its value and the rest of the map. */
public final class CombinedContext extends ChainedMap {
   public final CoroutineKey element;
   public final Object value;
   public final ChainedMap left;

   public CombinedContext(CoroutineKey element, Object value, ChainedMap left) {
      super();
      this.element = element;
      this.value = value;
      this.left = left;
   }

   @Override
   public final Object get(CoroutineKey key) {
      // Only the head key is checked here. Other keys are looked up through left one node at a
      // time, so lookup cost grows with the chain length.
      if (key.equals(this.element)) {
         return ClassMapping.javaClassOf(key).cast(this.value);
      }
      return this.left.get(key);
   }

   /* Returns a copy without the old entry for the key, with the new value in front unless it is null. */
   @Override
   public final ChainedMap put(CoroutineKey key, Object newValue) {
      ChainedMap rest = this.left;
      // A matching head is dropped by starting from left, so each key is expected at most once in
      // the chain.
      if (!key.equals(this.element)) {
         ChainedMap updated = rest.put(key, null);
         // When the key was absent further down, this node is reused instead of copied.
         rest = updated != rest ? new CombinedContext(this.element, this.value, updated) : this;
      }
      if (newValue != null) {
         return new CombinedContext(key, newValue, rest);
      }
      return rest;
   }

   @Override
   public final String toString() {
      IndexedFunction nextNode = new IndexedFunction(12);
      return CollectionHelper.joinToString(CollectionHelper.toList(SequenceHelper.asIterable(new GeneratedSequence(new BoundFunction(this, 16), nextNode))), null, "{", "}", new IndexedFunction(13), 25);
   }
}
