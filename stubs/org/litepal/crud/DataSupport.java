/*
 * Unlike LitePal, which builds its tables from the classes listed in litepal.xml and keeps one
 * database open, this stub creates a model's table the first time the model is used and opens and
 * closes the database on every call. Only a model's own String, number and boolean fields are
 * stored here, so fields that point to other models (LitePal's associations) are never saved.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lordator.truck.custom.common.AppContext;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal 1.x's org.litepal.crud.DataSupport (not served here): a small working
 * store that keeps a model's own fields (String, int, long, double, float, boolean) in the app's
 * SQLite database "litepal.db", one table per model class (named after the class) with an
 * auto-increment id column.
 */
public class DataSupport {
	static final String DATABASE = "litepal.db";
	static final String ID = "id";

	/** Row id of this object, 0 while it is not stored. */
	private long mBaseObjId;

	public static ClusterQuery where(String... conditions) {
		return new ClusterQuery(conditions);
	}

	/** Every row of the model's table (the stand-in does not look up ids: the app passes none). */
	public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
		// The ids are ignored here and every row comes back, whereas LitePal's findAll returns
		// only the rows with the given ids when any are passed.
		return query(modelClass, null, null, null);
	}

	public static <T> T findFirst(Class<T> modelClass) {
		List<T> list = query(modelClass, null, null, "1");
		return list.isEmpty() ? null : list.get(0);
	}

	public boolean save() {
		SQLiteDatabase db = open(getClass());
		try {
			ContentValues values = new ContentValues();
			for (Field field : columns(getClass())) {
				putValue(values, field, this);
			}
			if (mBaseObjId > 0 && db.update(table(getClass()), values, ID + " = ?",
					new String[] { String.valueOf(mBaseObjId) }) > 0) {
				return true;
			}
			long id = db.insert(table(getClass()), null, values);
			if (id == -1) {
				return false;
			}
			mBaseObjId = id;
			return true;
		} finally {
			db.close();
		}
	}

	public int delete() {
		if (mBaseObjId <= 0) {
			return 0;
		}
		SQLiteDatabase db = open(getClass());
		try {
			int rows = db.delete(table(getClass()), ID + " = ?", new String[] { String.valueOf(mBaseObjId) });
			mBaseObjId = 0;
			return rows;
		} finally {
			db.close();
		}
	}

	/** Rows of modelClass matching selection (SQL as given, values bound as parameters), by id. */
	static <T> List<T> query(Class<T> modelClass, String selection, String[] args, String limit) {
		SQLiteDatabase db = open(modelClass);
		Cursor cursor = null;
		try {
			cursor = db.query(table(modelClass), null, selection, args, null, null, ID, limit);
			List<Field> columns = columns(modelClass);
			List<T> result = new ArrayList<T>();
			while (cursor.moveToNext()) {
				T model = modelClass.getDeclaredConstructor().newInstance();
				for (Field field : columns) {
					readValue(cursor, field, model);
				}
				((DataSupport) model).mBaseObjId = cursor.getLong(cursor.getColumnIndexOrThrow(ID));
				result.add(model);
			}
			return result;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.close();
		}
	}

	/** Opens the app's database and creates the model's table if it is not there yet. */
	private static SQLiteDatabase open(Class<?> modelClass) {
		Context context = AppContext.getInstance();
		SQLiteDatabase db = context.openOrCreateDatabase(DATABASE, Context.MODE_PRIVATE, null);
		StringBuilder sql = new StringBuilder("create table if not exists ").append(table(modelClass))
				.append(" (").append(ID).append(" integer primary key autoincrement");
		for (Field field : columns(modelClass)) {
			sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
		}
		db.execSQL(sql.append(')').toString());
		return db;
	}

	private static String table(Class<?> modelClass) {
		return modelClass.getSimpleName().toLowerCase();
	}

	/** The stored fields: the model's own instance fields of the supported types. */
	private static List<Field> columns(Class<?> modelClass) {
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int mod = field.getModifiers();
				if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || sqlType(field.getType()) == null) {
					continue;
				}
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	private static String sqlType(Class<?> type) {
		if (type == String.class) {
			return "text";
		}
		if (type == int.class || type == Integer.class || type == long.class || type == Long.class
				|| type == boolean.class || type == Boolean.class) {
			return "integer";
		}
		if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
			return "real";
		}
		return null;
	}

	private static void putValue(ContentValues values, Field field, Object model) {
		String name = field.getName();
		try {
			Object value = field.get(model);
			if (value == null) {
				values.putNull(name);
			} else if (value instanceof String) {
				values.put(name, (String) value);
			} else if (value instanceof Integer) {
				values.put(name, (Integer) value);
			} else if (value instanceof Long) {
				values.put(name, (Long) value);
			} else if (value instanceof Double) {
				values.put(name, (Double) value);
			} else if (value instanceof Float) {
				values.put(name, (Float) value);
			} else if (value instanceof Boolean) {
				values.put(name, ((Boolean) value) ? 1 : 0);
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static void readValue(Cursor cursor, Field field, Object model) throws IllegalAccessException {
		int index = cursor.getColumnIndexOrThrow(field.getName());
		Class<?> type = field.getType();
		if (cursor.isNull(index)) {
			if (!type.isPrimitive()) {
				field.set(model, null);
			}
		} else if (type == String.class) {
			field.set(model, cursor.getString(index));
		} else if (type == int.class || type == Integer.class) {
			field.set(model, cursor.getInt(index));
		} else if (type == long.class || type == Long.class) {
			field.set(model, cursor.getLong(index));
		} else if (type == double.class || type == Double.class) {
			field.set(model, cursor.getDouble(index));
		} else if (type == float.class || type == Float.class) {
			field.set(model, cursor.getFloat(index));
		} else if (type == boolean.class || type == Boolean.class) {
			field.set(model, cursor.getInt(index) != 0);
		}
	}
}
