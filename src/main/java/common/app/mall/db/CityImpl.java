/*
 * Wraps the greenDAO City table, getting the shared session from DBHelper. It inserts single
 * cities with their child trees or a batch of cities, clears the table, and looks rows up by
 * parent code, name substring, sort letters or the type "city". The stored builder qb is used only
 * to combine and/or conditions.
 */
package common.app.mall.db;

import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.CityDao;
import common.app.im.model.db.dao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CityImpl {

	private DaoSession mDaoSession;
	private CityDao mCityDao;
	private QueryBuilder<City> qb;


	public CityImpl() {
		mDaoSession = DBHelper.getInstance();
		mCityDao = mDaoSession.getCityDao();
		qb = mCityDao.queryBuilder();

	}

	public void insertCity(City cityEntity) {
		mCityDao.insert(cityEntity);

		// Children are inserted depth first after their parent, one row per call, outside any
		// transaction.
		List<City> cityEntityList = cityEntity.getChild();
		if (cityEntityList != null && cityEntityList.size() > 0) {
			for (int i = 0; i < cityEntityList.size(); i++) {
				insertCity(cityEntityList.get(i));
			}
		}
	}

	public void insertCityList(List<City> cityEntityList) {
		// The whole list goes in as one transaction, and children of these cities are not
		// followed.
		mCityDao.insertInTx(cityEntityList);
	}

	public void delAll() {
		mCityDao.deleteAll();
	}

	public List<City> queryChild(String cityId) {
		// Unlike the other queries, this one does not detach cached entities first.
		return mCityDao.queryBuilder().where(CityDao.Properties.Pcode.eq(cityId)).build().forCurrentThread().list();
	}

	public List<City> queryCityId(String qtype) {
		// Detaching clears the identity scope so rows come back freshly read from the database.
		mCityDao.detachAll();
		// The text is wrapped in % wildcards, so "an" matches any name that contains "an".
		return mCityDao.queryBuilder().where(CityDao.Properties.Name.like("%" + qtype + "%")).build().forCurrentThread().list();
	}

	public List<City> queryCityKey(String qtype) {
		mCityDao.detachAll();
		return mCityDao.queryBuilder().where(qb.and(CityDao.Properties.SortLetters.eq(qtype), CityDao.Properties.Type.eq("city"))).build().forCurrentThread().list();
	}

	public List<City> queryCityKeyLike(String qtype) {
		mCityDao.detachAll();
		// Sort letters are matched without added wildcards, so they must match the whole value
		// unless qtype has its own; the name is matched by substring.
		return mCityDao.queryBuilder().where(qb.and(qb.or(CityDao.Properties.SortLetters.like(qtype), CityDao.Properties.Name.like("%" + qtype + "%")), CityDao.Properties.Type.eq("city"))).build().forCurrentThread().list();
	}

	public List<City> queryCity() {
		mCityDao.detachAll();
		return mCityDao.queryBuilder().where(CityDao.Properties.Type.eq("city")).build().forCurrentThread().list();
	}

}
