package app.data.convert;

import jp.melbenix.dreamlinerexplorer.model.db.AssyStatus;

import q.d.a.f;
import q.d.a.g_2;
import q.d.a.r_2;

public final class Converters {

    public final Long fromLocalDateTime(g_2 dt) {
        return dt != null ? dt.T(r_2.g_4) : null;
    }

    public final f toLocalDate(Long value) {
        g_2 dt = value != null ? g_2.e0(value, 0, r_2.g_4) : null;
        return dt != null ? dt.b_3 : null;
    }

    /**
     * Stores the enum position, so reordering AssyStatus constants changes saved rows; indexes
     * outside values() throw.
     */
    public final AssyStatus toAssyStatus(Integer index) {
        return index != null ? AssyStatus.values()[index] : null;
    }
}
