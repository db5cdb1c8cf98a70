/*
 * Takes a SQLiteConnection and runs one of seven static WorkSpecDao_Impl helpers with the stored
 * workSpecId and dao, chosen by caseIndex. Indices 0 to 5 each map to their own helper, and any
 * other index, including negative ones, falls through to S.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.WorkSpecDao_Impl;

import kotlin.jvm.functions.Function1;

/**
 * 按 caseIndex 分派到 WorkSpecDao_Impl 的对应查询。
 */
public final class WorkSpecQueryFunction implements Function1 {

    public final int caseIndex;
    public final String workSpecId;
    public final WorkSpecDao_Impl dao;

    public WorkSpecQueryFunction(String workSpecId, WorkSpecDao_Impl dao, int caseIndex) {
        this.caseIndex = caseIndex;
        this.workSpecId = workSpecId;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SQLiteConnection, or every branch fails with ClassCastException.
        // The chosen helper's return value is passed back unchanged.
        switch (this.caseIndex) {
            case 1:
                return WorkSpecDao_Impl.G(this.workSpecId, this.dao, (SQLiteConnection) obj);
            case 2:
                return WorkSpecDao_Impl.Q(this.workSpecId, this.dao, (SQLiteConnection) obj);
            case 3:
                return WorkSpecDao_Impl.P(this.workSpecId, this.dao, (SQLiteConnection) obj);
            case 4:
                return WorkSpecDao_Impl.J(this.workSpecId, this.dao, (SQLiteConnection) obj);
            case 5:
                return WorkSpecDao_Impl.m(this.workSpecId, this.dao, (SQLiteConnection) obj);
            case 0:
                return WorkSpecDao_Impl.N(this.workSpecId, this.dao, (SQLiteConnection) obj);
            default:
                return WorkSpecDao_Impl.S(this.workSpecId, this.dao, (SQLiteConnection) obj);
        }
    }
}
