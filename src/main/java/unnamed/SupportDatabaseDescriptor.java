/*
 * Base for function references on SupportSQLiteDatabase with no bound receiver; subclasses supply
 * the name and signature.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class SupportDatabaseDescriptor extends FunctionRef {
    public SupportDatabaseDescriptor(String name, String signature) {
        super(CallableRef.NO_RECEIVER, SupportSQLiteDatabase.class, name, signature, 0);
    }
}
