/*
 * Holds one session's DAO instances, one per entity type, over a shared database. The constructor
 * copies each DaoConfig from the master's map and gives the copy its own identity scope of the
 * requested type. It then builds the DAO on that copy and registers it under its entity class, so
 * the inherited generic methods can route an entity to its DAO. clear() empties those per-session
 * caches, and the getters hand out the same DAO objects for the life of the session.
 */
package common.app.im.model.db.dao;

import common.app.im.model.entity.AddNewFriends;
import common.app.im.model.entity.BlackUser;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.FriendsGroup;
import common.app.im.model.entity.FriendsShip;
import common.app.im.model.entity.GroupMember;
import common.app.im.model.entity.GroupShip;
import common.app.im.model.entity.ImCollectList;
import common.app.im.model.entity.ImCollectMsgs;
import common.app.im.model.entity.ImGroup;
import common.app.im.model.entity.ImGroupUnDao;
import common.app.im.model.entity.ImPic;
import common.app.im.model.entity.ImSetting;
import common.app.im.model.entity.Invitation;
import common.app.im.model.entity.LocalContact;
import common.app.im.model.entity.SearchEntity;
import common.app.lg4e.entity.Account;
import common.app.mall.db.City;
import common.app.mall.db.OfflineShopCarEntity;
import common.app.model.entity.Conversion;
import common.app.pojo.FileInfo;
import common.app.seach.db.LiveSeachHistory;
import common.app.video.SaveVideoInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs. Each carries this session's identity scope, so
     * two sessions never share cached entities.
     */
    private final DaoConfig addNewFriendsDaoConfig;
    private final DaoConfig blackUserDaoConfig;
    private final DaoConfig friendsDaoConfig;
    private final DaoConfig friendsGroupDaoConfig;
    private final DaoConfig friendsShipDaoConfig;
    private final DaoConfig groupMemberDaoConfig;
    private final DaoConfig groupShipDaoConfig;
    private final DaoConfig imCollectListDaoConfig;
    private final DaoConfig imCollectMsgsDaoConfig;
    private final DaoConfig imGroupDaoConfig;
    private final DaoConfig imGroupUnDaoDaoConfig;
    private final DaoConfig imPicDaoConfig;
    private final DaoConfig imSettingDaoConfig;
    private final DaoConfig invitationDaoConfig;
    private final DaoConfig localContactDaoConfig;
    private final DaoConfig searchEntityDaoConfig;
    private final DaoConfig accountDaoConfig;
    private final DaoConfig cityDaoConfig;
    private final DaoConfig offlineShopCarEntityDaoConfig;
    private final DaoConfig conversionDaoConfig;
    private final DaoConfig fileInfoDaoConfig;
    private final DaoConfig liveSeachHistoryDaoConfig;
    private final DaoConfig saveVideoInfoDaoConfig;

    /**
     * Built once in the constructor and then reused. Each DAO reads and writes through its config
     * above and is tied to this session as its owner.
     */
    private final AddNewFriendsDao addNewFriendsDao;
    private final BlackUserDao blackUserDao;
    private final FriendsDao friendsDao;
    private final FriendsGroupDao friendsGroupDao;
    private final FriendsShipDao friendsShipDao;
    private final GroupMemberDao groupMemberDao;
    private final GroupShipDao groupShipDao;
    private final ImCollectListDao imCollectListDao;
    private final ImCollectMsgsDao imCollectMsgsDao;
    private final ImGroupDao imGroupDao;
    private final ImGroupUnDaoDao imGroupUnDaoDao;
    private final ImPicDao imPicDao;
    private final ImSettingDao imSettingDao;
    private final InvitationDao invitationDao;
    private final LocalContactDao localContactDao;
    private final SearchEntityDao searchEntityDao;
    private final AccountDao accountDao;
    private final CityDao cityDao;
    private final OfflineShopCarEntityDao offlineShopCarEntityDao;
    private final ConversionDao conversionDao;
    private final FileInfoDao fileInfoDao;
    private final LiveSeachHistoryDao liveSeachHistoryDao;
    private final SaveVideoInfoDao saveVideoInfoDao;

    /**
     * daoConfigMap must hold an entry for each of the twenty-three DAO classes. If one is missing,
     * get returns null, the clone call throws NullPointerException, and no session is produced.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // super(db) stores the single database that every DAO in this session works on.
        super(db);

        // clone is needed because the map entries belong to the master and serve every session it
        // creates. Setting up a scope on the shared entry would let one session's cached entities
        // leak into the next.
        addNewFriendsDaoConfig = daoConfigMap.get(AddNewFriendsDao.class).clone();
        // With type Session the copy gets a cache keyed by primary key. With None, no cache is
        // made and every load reads fresh objects.
        addNewFriendsDaoConfig.initIdentityScope(type);

        blackUserDaoConfig = daoConfigMap.get(BlackUserDao.class).clone();
        blackUserDaoConfig.initIdentityScope(type);

        friendsDaoConfig = daoConfigMap.get(FriendsDao.class).clone();
        friendsDaoConfig.initIdentityScope(type);

        friendsGroupDaoConfig = daoConfigMap.get(FriendsGroupDao.class).clone();
        friendsGroupDaoConfig.initIdentityScope(type);

        friendsShipDaoConfig = daoConfigMap.get(FriendsShipDao.class).clone();
        friendsShipDaoConfig.initIdentityScope(type);

        groupMemberDaoConfig = daoConfigMap.get(GroupMemberDao.class).clone();
        groupMemberDaoConfig.initIdentityScope(type);

        groupShipDaoConfig = daoConfigMap.get(GroupShipDao.class).clone();
        groupShipDaoConfig.initIdentityScope(type);

        imCollectListDaoConfig = daoConfigMap.get(ImCollectListDao.class).clone();
        imCollectListDaoConfig.initIdentityScope(type);

        imCollectMsgsDaoConfig = daoConfigMap.get(ImCollectMsgsDao.class).clone();
        imCollectMsgsDaoConfig.initIdentityScope(type);

        imGroupDaoConfig = daoConfigMap.get(ImGroupDao.class).clone();
        imGroupDaoConfig.initIdentityScope(type);

        imGroupUnDaoDaoConfig = daoConfigMap.get(ImGroupUnDaoDao.class).clone();
        imGroupUnDaoDaoConfig.initIdentityScope(type);

        imPicDaoConfig = daoConfigMap.get(ImPicDao.class).clone();
        imPicDaoConfig.initIdentityScope(type);

        imSettingDaoConfig = daoConfigMap.get(ImSettingDao.class).clone();
        imSettingDaoConfig.initIdentityScope(type);

        invitationDaoConfig = daoConfigMap.get(InvitationDao.class).clone();
        invitationDaoConfig.initIdentityScope(type);

        localContactDaoConfig = daoConfigMap.get(LocalContactDao.class).clone();
        localContactDaoConfig.initIdentityScope(type);

        searchEntityDaoConfig = daoConfigMap.get(SearchEntityDao.class).clone();
        searchEntityDaoConfig.initIdentityScope(type);

        accountDaoConfig = daoConfigMap.get(AccountDao.class).clone();
        accountDaoConfig.initIdentityScope(type);

        cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        cityDaoConfig.initIdentityScope(type);

        offlineShopCarEntityDaoConfig = daoConfigMap.get(OfflineShopCarEntityDao.class).clone();
        offlineShopCarEntityDaoConfig.initIdentityScope(type);

        conversionDaoConfig = daoConfigMap.get(ConversionDao.class).clone();
        conversionDaoConfig.initIdentityScope(type);

        fileInfoDaoConfig = daoConfigMap.get(FileInfoDao.class).clone();
        fileInfoDaoConfig.initIdentityScope(type);

        liveSeachHistoryDaoConfig = daoConfigMap.get(LiveSeachHistoryDao.class).clone();
        liveSeachHistoryDaoConfig.initIdentityScope(type);

        // Every config receives the same scope type, so one session never mixes cached and
        // uncached DAOs.
        saveVideoInfoDaoConfig = daoConfigMap.get(SaveVideoInfoDao.class).clone();
        saveVideoInfoDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, each taking its own config and
        // this session as owner. Building one earlier would hand it a config without its scope
        // set.
        addNewFriendsDao = new AddNewFriendsDao(addNewFriendsDaoConfig, this);
        blackUserDao = new BlackUserDao(blackUserDaoConfig, this);
        friendsDao = new FriendsDao(friendsDaoConfig, this);
        friendsGroupDao = new FriendsGroupDao(friendsGroupDaoConfig, this);
        friendsShipDao = new FriendsShipDao(friendsShipDaoConfig, this);
        groupMemberDao = new GroupMemberDao(groupMemberDaoConfig, this);
        groupShipDao = new GroupShipDao(groupShipDaoConfig, this);
        imCollectListDao = new ImCollectListDao(imCollectListDaoConfig, this);
        imCollectMsgsDao = new ImCollectMsgsDao(imCollectMsgsDaoConfig, this);
        imGroupDao = new ImGroupDao(imGroupDaoConfig, this);
        imGroupUnDaoDao = new ImGroupUnDaoDao(imGroupUnDaoDaoConfig, this);
        imPicDao = new ImPicDao(imPicDaoConfig, this);
        imSettingDao = new ImSettingDao(imSettingDaoConfig, this);
        invitationDao = new InvitationDao(invitationDaoConfig, this);
        localContactDao = new LocalContactDao(localContactDaoConfig, this);
        searchEntityDao = new SearchEntityDao(searchEntityDaoConfig, this);
        accountDao = new AccountDao(accountDaoConfig, this);
        cityDao = new CityDao(cityDaoConfig, this);
        offlineShopCarEntityDao = new OfflineShopCarEntityDao(offlineShopCarEntityDaoConfig, this);
        conversionDao = new ConversionDao(conversionDaoConfig, this);
        fileInfoDao = new FileInfoDao(fileInfoDaoConfig, this);
        liveSeachHistoryDao = new LiveSeachHistoryDao(liveSeachHistoryDaoConfig, this);
        saveVideoInfoDao = new SaveVideoInfoDao(saveVideoInfoDaoConfig, this);

        // registerDao keys each DAO by entity class. The generic insert, update, delete and load
        // methods of AbstractDaoSession find the DAO through the entity's class, so an entity type
        // not registered here cannot go through those methods.
        registerDao(AddNewFriends.class, addNewFriendsDao);
        registerDao(BlackUser.class, blackUserDao);
        registerDao(Friends.class, friendsDao);
        registerDao(FriendsGroup.class, friendsGroupDao);
        registerDao(FriendsShip.class, friendsShipDao);
        registerDao(GroupMember.class, groupMemberDao);
        registerDao(GroupShip.class, groupShipDao);
        registerDao(ImCollectList.class, imCollectListDao);
        registerDao(ImCollectMsgs.class, imCollectMsgsDao);
        registerDao(ImGroup.class, imGroupDao);
        registerDao(ImGroupUnDao.class, imGroupUnDaoDao);
        registerDao(ImPic.class, imPicDao);
        registerDao(ImSetting.class, imSettingDao);
        registerDao(Invitation.class, invitationDao);
        registerDao(LocalContact.class, localContactDao);
        registerDao(SearchEntity.class, searchEntityDao);
        registerDao(Account.class, accountDao);
        registerDao(City.class, cityDao);
        registerDao(OfflineShopCarEntity.class, offlineShopCarEntityDao);
        registerDao(Conversion.class, conversionDao);
        registerDao(FileInfo.class, fileInfoDao);
        registerDao(LiveSeachHistory.class, liveSeachHistoryDao);
        registerDao(SaveVideoInfo.class, saveVideoInfoDao);
    }
    
    /**
     * Empties every identity-scope cache, so later loads rebuild entities from the database
     * instead of returning cached objects. Table rows are untouched. After rows change outside
     * these DAOs, calling this keeps loads from returning stale objects. The order of the calls
     * does not matter because the scopes are independent of one another.
     */
    public void clear() {
        addNewFriendsDaoConfig.clearIdentityScope();
        blackUserDaoConfig.clearIdentityScope();
        friendsDaoConfig.clearIdentityScope();
        friendsGroupDaoConfig.clearIdentityScope();
        friendsShipDaoConfig.clearIdentityScope();
        groupMemberDaoConfig.clearIdentityScope();
        groupShipDaoConfig.clearIdentityScope();
        imCollectListDaoConfig.clearIdentityScope();
        imCollectMsgsDaoConfig.clearIdentityScope();
        imGroupDaoConfig.clearIdentityScope();
        imGroupUnDaoDaoConfig.clearIdentityScope();
        imPicDaoConfig.clearIdentityScope();
        imSettingDaoConfig.clearIdentityScope();
        invitationDaoConfig.clearIdentityScope();
        localContactDaoConfig.clearIdentityScope();
        searchEntityDaoConfig.clearIdentityScope();
        accountDaoConfig.clearIdentityScope();
        cityDaoConfig.clearIdentityScope();
        offlineShopCarEntityDaoConfig.clearIdentityScope();
        conversionDaoConfig.clearIdentityScope();
        fileInfoDaoConfig.clearIdentityScope();
        liveSeachHistoryDaoConfig.clearIdentityScope();
        saveVideoInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO created in the constructor. Repeated calls on one session give
     * the same instance and share its cache, while the same getter on another session gives a DAO
     * with a separate cache.
     */
    public AddNewFriendsDao getAddNewFriendsDao() {
        return addNewFriendsDao;
    }

    public BlackUserDao getBlackUserDao() {
        return blackUserDao;
    }

    public FriendsDao getFriendsDao() {
        return friendsDao;
    }

    public FriendsGroupDao getFriendsGroupDao() {
        return friendsGroupDao;
    }

    public FriendsShipDao getFriendsShipDao() {
        return friendsShipDao;
    }

    public GroupMemberDao getGroupMemberDao() {
        return groupMemberDao;
    }

    public GroupShipDao getGroupShipDao() {
        return groupShipDao;
    }

    public ImCollectListDao getImCollectListDao() {
        return imCollectListDao;
    }

    public ImCollectMsgsDao getImCollectMsgsDao() {
        return imCollectMsgsDao;
    }

    public ImGroupDao getImGroupDao() {
        return imGroupDao;
    }

    public ImGroupUnDaoDao getImGroupUnDaoDao() {
        return imGroupUnDaoDao;
    }

    public ImPicDao getImPicDao() {
        return imPicDao;
    }

    public ImSettingDao getImSettingDao() {
        return imSettingDao;
    }

    public InvitationDao getInvitationDao() {
        return invitationDao;
    }

    public LocalContactDao getLocalContactDao() {
        return localContactDao;
    }

    public SearchEntityDao getSearchEntityDao() {
        return searchEntityDao;
    }

    /**
     * Entities from the account, mall, search and video packages live in this same session and
     * database as the messaging entities, so clear() and the identity scope apply to them too.
     */
    public AccountDao getAccountDao() {
        return accountDao;
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public OfflineShopCarEntityDao getOfflineShopCarEntityDao() {
        return offlineShopCarEntityDao;
    }

    public ConversionDao getConversionDao() {
        return conversionDao;
    }

    public FileInfoDao getFileInfoDao() {
        return fileInfoDao;
    }

    public LiveSeachHistoryDao getLiveSeachHistoryDao() {
        return liveSeachHistoryDao;
    }

    /**
     * Last of the twenty-three getters. Adding an entity needs a config field, a DAO field,
     * constructor setup, registration and a getter here, plus the three lists in DaoMaster.
     */
    public SaveVideoInfoDao getSaveVideoInfoDao() {
        return saveVideoInfoDao;
    }

}
