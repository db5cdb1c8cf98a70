/*
 * Describes a reflected property with no bound receiver. It is owned either by a given class or by
 * SupportSQLiteDatabase, and passes the name and a second string to AbstractReflectedProperty.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class SupportSqliteProperty extends AbstractReflectedProperty {
    public SupportSqliteProperty(JavaClassOwner owner, String name, String str) {
        super(ReceiverInfo.NO_RECEIVER, owner.getJavaClass(), name, str, 0);
    }

    @Override
    public Object get(Object obj) {
        getGetter();
        throw null;
    }

    public SupportSqliteProperty(String str, String str2) {
        super(ReceiverInfo.NO_RECEIVER, SupportSQLiteDatabase.class, str, str2, 0);
    }
}
