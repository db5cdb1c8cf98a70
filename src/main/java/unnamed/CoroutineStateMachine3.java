package unnamed;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Keeps the locals of loadTenantCards alive across its suspension points, with label recording
 * where to resume.
 */
public final class CoroutineStateMachine3 extends ContinuationImpl {
   public final UserMineRepositoryImpl owner;
   public SessionManager context;
   public AccountInfoProvider outerState;
   public Nameable nameable;
   public Collection collection;
   public Iterator iterator;
   public AccountInfoProvider provider;
   public String name;
   public Object value;
   public Collection items;
   public boolean flag;
   public Object result;
   public int label;

   public CoroutineStateMachine3(UserMineRepositoryImpl owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this continuation as resumed, so loadTenantCards continues from label
      // instead of starting over.
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadTenantCards(this);
   }
}
