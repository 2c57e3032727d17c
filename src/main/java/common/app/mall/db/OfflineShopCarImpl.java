/*
 * Keeps cart rows per user and shop in the greenDAO OfflineShopCarEntity table. It offers insert,
 * update and delete for one row or for a list in one transaction, lookups by shop and user or by
 * bar code and user, and two totals. getSum adds up the NUM column through raw SQL on the
 * session's database, while getNum counts the user's rows through the query builder.
 */
package common.app.mall.db;

import android.database.Cursor;

import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.DaoSession;
import common.app.im.model.db.dao.OfflineShopCarEntityDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class OfflineShopCarImpl {



	private DaoSession mDaoSession;
	private OfflineShopCarEntityDao mDao;
	private QueryBuilder<OfflineShopCarEntity> qb;

	public OfflineShopCarImpl() {
		mDaoSession = DBHelper.getInstance();
		mDao = mDaoSession.getOfflineShopCarEntityDao();
		qb = mDao.queryBuilder();

	}

	public void insertProduct(OfflineShopCarEntity offlineShopCarEntity) {
		mDao.insert(offlineShopCarEntity);
	}


	public void insertList(List<OfflineShopCarEntity> offlineShopCarEntities) {
		mDao.insertInTx(offlineShopCarEntities);
	}

	public void delAll() {
		mDao.deleteAll();
	}

	public List<OfflineShopCarEntity> queryBusiness(String sellerId, String userId) {
		return mDao.queryBuilder().where(mDao.queryBuilder().and(OfflineShopCarEntityDao.Properties.Shop_id.eq(sellerId), OfflineShopCarEntityDao.Properties.User_id.eq(userId))).build().forCurrentThread().list();
	}

	public List<OfflineShopCarEntity> queryProductId(String productId, String userId) {
		mDao.detachAll();
		// The productId argument is compared against the Bar_code column, not a product id.
		return mDao.queryBuilder().where(mDao.queryBuilder().and(OfflineShopCarEntityDao.Properties.Bar_code.eq(productId), OfflineShopCarEntityDao.Properties.User_id.eq(userId))).build().forCurrentThread().list();
	}

	public void updOne(OfflineShopCarEntity offlineShopCarEntity) {
		mDao.update(offlineShopCarEntity);
	}

	public void updList(List<OfflineShopCarEntity> offlineShopCarEntities) {
		mDao.updateInTx(offlineShopCarEntities);
	}

	public void delOne(OfflineShopCarEntity offlineShopCarEntity) {
		mDao.delete(offlineShopCarEntity);
	}

	public void delList(List<OfflineShopCarEntity> offlineShopCarEntities) {
		mDao.deleteInTx(offlineShopCarEntities);
	}

	/**
	 * 获取该用户在该店铺购物车中的商品总数量
	 */
	public long getSum(String userId, String sellerId) {
		long allPrice = 0;
		// SUM over zero matching rows yields NULL, so an empty cart returns 0.
		String sqls = "select sum(NUM) as sumvalue from OFFLINE_SHOP_CAR_ENTITY where USER_ID = ? and SHOP_ID= ? ";
		String[] bindArgs = {userId, sellerId};
		Cursor cursor = mDaoSession.getDatabase().rawQuery(sqls, bindArgs);
		try {
			// An aggregate query returns one row, so a single move is enough.
			if (cursor.moveToNext()) {
				Object values = cursor.getString(0);
				if (values != null) {
					// A value that is not an integer string would throw NumberFormatException here.
					// The cursor is closed in the finally block.
					allPrice = Long.parseLong((String) values);
				}
			}
		} finally {
			cursor.close();
		}
		return allPrice;
	}

	public long getNum(String userId) {
		mDao.detachAll();
		// This counts rows, not quantities: two rows with NUM 3 give 2 here but 6 from getSum. It
		// is also not limited to one shop.
		return mDao.queryBuilder().where(OfflineShopCarEntityDao.Properties.User_id.eq(userId)).count();
	}



}
