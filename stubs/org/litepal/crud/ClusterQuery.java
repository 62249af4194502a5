package org.litepal.crud;

import java.util.List;

/**
 * Stand-in for LitePal 1.x's org.litepal.crud.ClusterQuery, as returned by DataSupport.where:
 * the first condition is the SQL selection as the app writes it ("title = ?"), the rest are its
 * values, bound as SQL parameters.
 */
public class ClusterQuery {
	private final String mSelection;
	private final String[] mArgs;

	ClusterQuery(String[] conditions) {
		if (conditions == null || conditions.length == 0) {
			mSelection = null;
			mArgs = null;
		} else {
			mSelection = conditions[0];
			mArgs = new String[conditions.length - 1];
			System.arraycopy(conditions, 1, mArgs, 0, mArgs.length);
		}
	}

	public <T> List<T> find(Class<T> modelClass) {
		return DataSupport.query(modelClass, mSelection, mArgs, null);
	}
}
