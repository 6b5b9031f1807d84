/*
 * Counts how often each user id is touched and lists the ids by that count, using a table reached
 * through the greenDAO session. getInstance lazily builds one shared instance and binds its DAO
 * field from the app's DAO session. addOrUpdate and getList then work on that table through raw
 * SQLite calls: the first inserts a new id with count "0" or adds one to its stored count, and the
 * second reads the ids back highest count first. transferType maps a bean to a row for the base
 * class.
 */
package com.tellatec.xntalk.support.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.bean.FrequentUser;
import com.tellatec.xntalk.greendao.bean.FrequentUserTable;
import com.tellatec.xntalk.greendao.dao.FrequentUserTableDao;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a usage counter per user: UNION_ID is the key and TAG holds the count, written as text and
 * kept by its INTEGER column as a number, so it sorts as one.
 */
public class FrequentUserTask extends BaseTask<FrequentUser, FrequentUserTable> {

	private static FrequentUserTask singleton = null;
	private FrequentUserTableDao frequentUserTableDao = null;

	private FrequentUserTask() {
	}

	public static FrequentUserTask getInstance() {
		if (singleton == null) {
			singleton = new FrequentUserTask();
			singleton.frequentUserTableDao = GlobalContext.getInstance().getDaoSession().getFrequentUserTableDao();
		}
		return singleton;
	}

	@Override
	protected AbstractDao<FrequentUserTable, Void> getTableDao() {
		// Fetches the DAO from the session again on each call and stores it in the shared field
		// used by addOrUpdate and getList.
		frequentUserTableDao = GlobalContext.getInstance().getDaoSession().getFrequentUserTableDao();
		return frequentUserTableDao;
	}

	@Override
	protected FrequentUserTable transferType(FrequentUser t) {
		FrequentUserTable frequentUserTable = new FrequentUserTable();
		// A null id or union id is written as "0" through the 0l fallback, so a bean with no id
		// yields a row with id "0".
		frequentUserTable.setId(String.valueOf(t.getId() != null ? t.getId() : 0l));
		frequentUserTable.setUnionId(String.valueOf(t.getUnionId() != null ? t.getUnionId() : 0l));
		frequentUserTable.setTag(t.getTag());
		return frequentUserTable;
	}

	public void addOrUpdate(Long unionId) {
		// 查询数据库看用户存在不存在
		Cursor c = frequentUserTableDao.getDatabase().query(frequentUserTableDao.getTablename(), null, "UNION_ID=?",
				new String[] { String.valueOf(unionId) }, null, null, null);
		ContentValues cv = new ContentValues();
		// A missing cursor or zero matches takes the insert branch, so a first-seen id starts its
		// count.
		if (c != null && c.getCount() > 0) {
			String tag = "";
			// With several matching rows only the last one's TAG survives, plus one; a stored "4"
			// becomes "5". A TAG that is not a decimal integer makes Integer.valueOf throw
			// NumberFormatException.
			while (c.moveToNext()) {
				tag = String.valueOf(Integer.valueOf(c.getString(c.getColumnIndex("TAG"))) + 1);
			}
			String[] args = { String.valueOf(unionId) };
			cv.put("UNION_ID", unionId);
			cv.put("TAG", tag);
			// Rewrites every row carrying this UNION_ID with the new count.
			frequentUserTableDao.getDatabase().update(frequentUserTableDao.getTablename(), // 设置表名
					cv, // 设置内容值
					"UNION_ID=?", // 设置条件的字段名
					args); // 设置占位符?的实际值
		} else {
			cv.put("UNION_ID", unionId);
			// A new id starts at "0", so after three calls for the same id its count is "2".
			cv.put("TAG", "0");
			frequentUserTableDao.getDatabase().insert(frequentUserTableDao.getTablename(), // 设置表名
					"UNION_ID", // 允许插入空值的字段名
					cv); // 设置内容值
		}
		if (c != null) {
			c.close();
		}
	}

	public List<String> getList() {

		// Highest count comes first, so the most used union ids head the returned list, each as a
		// string.
		String sql = "select * from " + frequentUserTableDao.getTablename() + " order by TAG DESC ";
		Cursor c = frequentUserTableDao.getDatabase().rawQuery(sql, null);
		List<String> list = new ArrayList<>();
		while (c.moveToNext()) {
			int colid = c.getColumnIndex("UNION_ID");
			list.add(c.getString(colid));
		}
		if (c != null) {
			c.close();
		}
		return list;
	}

}
