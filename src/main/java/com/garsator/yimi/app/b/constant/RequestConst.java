/*
 * Builds the request bodies for the app's server calls as Gson JsonObjects, each static method
 * adding fixed-name properties from its arguments. Many methods also read the user id, region or
 * coordinates from the UserInfo singleton at the moment they run, so that state must already be
 * filled in. Checkout takes two steps. First, makeConfirmBean or one of the buy-again builders
 * produces a ToConfirmBean, which confirmOrder turns into JSON. Then makeSubmitBean converts the
 * server's ConfirmOrderBean plus per-store remarks into a ToSubmitOrderBean, which submitOrder
 * converts the same way. The class holds no state of its own.
 */
package com.garsator.yimi.app.b.constant;

import android.text.TextUtils;

import com.eldero.library_v3.util.JsonUtil;
import com.eldero.library_v3.util.Md5Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garsator.yimi.app.b.bean.ConfirmOrderBean;
import com.garsator.yimi.app.b.bean.NewOrderBean;
import com.garsator.yimi.app.b.bean.OrderDetailBean;
import com.garsator.yimi.app.b.bean.ShoppingCartBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.bean.requestBean.ToConfirmBean;
import com.garsator.yimi.app.b.bean.requestBean.ToModConfirmBean;
import com.garsator.yimi.app.b.bean.requestBean.ToSubmitOrderBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RequestConst {
    /**
     * The password is hashed with Md5Utils before it is added, so the body carries the phone and
     * the hash under "pwd" and never the raw password.
     */
    public static JsonObject login(String phone, String pwd) {
        String md5password = Md5Utils.md5(pwd);
        JsonObject json = new JsonObject();
        json.addProperty("phone", phone);
        json.addProperty("pwd", md5password);
        return json;
    }

    /**
     * Same body as login plus "unitType", which is passed through unchanged; the password is
     * hashed the same way.
     */
    public static JsonObject loginNew(String phone, String pwd,String unitType) {
        String md5password = Md5Utils.md5(pwd);
        JsonObject json = new JsonObject();
        json.addProperty("phone", phone);
        json.addProperty("pwd", md5password);
        json.addProperty("unitType", unitType);
        return json;
    }

    /**
     * 获取轮播图
     *
     * @param type 1为首页的轮播图 2为详情页面的轮播图 3为启动页面 4优惠专区 5为店铺轮播图
     */
    public static JsonObject getBanner(String type) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        // storeId is always the string "-1" here, whatever the banner type.
        json.addProperty("storeId", "-1");
        return json;
    }

    /**
     * 获取销售轮播图
     */
    public static JsonObject getSaleActivityBanner(String activeId) {
        JsonObject json = new JsonObject();
        json.addProperty("activeId", activeId);
        return json;
    }

    /**
     * 获取B商城首页推荐商品列表
     */
    public static JsonObject getBIndexList() {
        // Returns an empty object because this call carries no parameters; callers still need a
        // non-null body.
        JsonObject json = new JsonObject();
        return json;
    }

    /**
     * 获取商品详情
     */
    public static JsonObject getGoodsDetail(String goodsId) {
        JsonObject json = new JsonObject();
        json.addProperty("goodsId", goodsId);
        // areaId is read from UserInfo when the body is built, so the region must be set
        // beforehand or whatever value the singleton holds is sent.
        json.addProperty("areaId", UserInfo.getInstance().getRegion());
        return json;
    }

    public static JsonObject getAllPriviceById(String addressId) {
        JsonObject json = new JsonObject();
        json.addProperty("addressId", addressId);
        return json;
    }

    /**
     * 上传文件
     */
    public static JsonObject uploadImage(String picPath) {
        JsonObject json = new JsonObject();
        // The path goes under the lowercase key "picpath", while width and height are always sent
        // as empty strings.
        json.addProperty("picpath", picPath);
        json.addProperty("width","");
        json.addProperty("height","");
        return json;
    }
    /**
     * 获取同类商品
     */
    public static JsonObject getSameKind(String id,String goodsId) {
        JsonObject json = new JsonObject();
        // The first argument is sent under "setId", not "id".
        json.addProperty("setId", id);
        json.addProperty("goodsId", goodsId);
        return json;
    }

    /**
     * 收藏或取消收藏
     */
    public static JsonObject optGoodsFavorite(String productId) {
        JsonObject json = new JsonObject();
        // The body carries only the user and product ids, with no flag for the wanted state;
        // userId comes from UserInfo.
        json.addProperty("userId", UserInfo.getInstance().getUserid());
        json.addProperty("productId", productId);
        return json;
    }
    /**
     * 获取商品评价列表
     */
    public static JsonObject getGoodsComment(String id,String grade,String pageIndex,String pageSize) {
        JsonObject json = new JsonObject();
        // The id argument goes under "productId"; all four values are sent as JSON strings.
        json.addProperty("productId", id);
        json.addProperty("grade", grade);
        json.addProperty("pageIndex", pageIndex);
        json.addProperty("pageSize", pageSize);
        return json;
    }

    /**
     * 生成去结算请求
     */
    public static ToConfirmBean makeConfirmBean(String actId,String actName,String title,double price,String imageUrl,String goodsId,int count){
        // Builds a confirm request with one order holding one goods item, for buying a single
        // product directly.
        ToConfirmBean confirmBean = new ToConfirmBean();
        // isNowBuy is "0" here, whereas the cart and buy-again builders set "1".
        confirmBean.isNowBuy = String.valueOf(0);
        List<ToConfirmBean. MakeConfirmGoods> goodsList = new ArrayList<>();
        ToConfirmBean.MakeConfirmGoods makeConfirmGoods = new ToConfirmBean.MakeConfirmGoods(count,goodsId,title,price,imageUrl);
        goodsList.add(makeConfirmGoods);
        List<ToConfirmBean.MakeConfirmOrder> orderList = new ArrayList<>();
        // The activity id and name fill the store-id and store-name slots of MakeConfirmOrder,
        // with a subtotal of 0.0 and order type "1".
        ToConfirmBean.MakeConfirmOrder makeConfirmOrder = new ToConfirmBean.MakeConfirmOrder(actId,actName,0.0,"1",goodsList);
        orderList.add(makeConfirmOrder);
        confirmBean.orderList = orderList;
        return confirmBean;
    }

    /**
     * 生成去结算请求
     */
    public static ToConfirmBean makeConfirmBean(List<ShoppingCartBean> storeList){
        // Returns null for a null or empty list, so callers must check before passing the result
        // on to confirmOrder.
        ToConfirmBean confirmBean = null;
        if (storeList != null && storeList.size() != 0) {
            confirmBean = new ToConfirmBean();
            confirmBean.isNowBuy = String.valueOf(1);
            List<ToConfirmBean.MakeConfirmOrder> orderList = new ArrayList<>();
            // One MakeConfirmOrder is made per store, each with its own goods list, so the request
            // keeps the cart's grouping by store.
            for (ShoppingCartBean store : storeList) {
                List<ToConfirmBean.MakeConfirmGoods> goodsList = new ArrayList<>();
                for (ShoppingCartBean.GoodsListBean goods : store.getGoodsList()) {
                    // Any non-zero limitBuy counts as limited.
                    boolean limit = goods.getLimitBuy() != 0;
                    boolean self = false;
                    String selfBuy = goods.getIsBargainPrice();
                    // Only an isBargainPrice of exactly "0" marks the item as self-run; null,
                    // empty or any other value leaves self false.
                    if (!TextUtils.isEmpty(selfBuy) && "0".equals(selfBuy)) {
                        self = true;
                    }
                    //获取价格 本地计算使用如果限时购买/自营就取专用价格
                    double price = self ? limit ? goods.getBargainPrice() : goods.getGoodsPrice() : goods.getGoodsPrice();
                    // The goods identifier sent is the price id, converted to a string, not a
                    // goods id.
                    ToConfirmBean.MakeConfirmGoods makeConfirmGoods = new ToConfirmBean.MakeConfirmGoods(goods.getBuyNum(), String.valueOf(goods.getPriceId()), goods.getGoodsName(), price, goods.getImageUrl());
                    goodsList.add(makeConfirmGoods);
                }
                // Store subtotal and order type are copied from the cart bean as they are, not
                // recomputed from the prices chosen above.
                ToConfirmBean.MakeConfirmOrder makeConfirmOrder = new ToConfirmBean.MakeConfirmOrder(store.getStoreId(), store.getStoreName(), store.getSubtotal(), store.getOrderType(), goodsList);
                orderList.add(makeConfirmOrder);
            }
            confirmBean.orderList = orderList;
        }
        return confirmBean;
    }

    /**
     * 生成去结算请求
     */
    public static ToConfirmBean ListbuyAgainBean(NewOrderBean orderBean) {
        // Rebuilds a confirm request from a past order, putting all of its goods into one order
        // under that order's store.
        ToConfirmBean confirmBean = null;
        if (orderBean == null) {
            confirmBean = null;
        } else {
            confirmBean = new ToConfirmBean();
            confirmBean.isNowBuy = String.valueOf(1);
            List<ToConfirmBean.MakeConfirmOrder> orderList = new ArrayList<>();
            List<ToConfirmBean.MakeConfirmGoods> goodsList = new ArrayList<>();

            // getGoodsList must not be null, or the loop throws NullPointerException.
            for (NewOrderBean.GoodBean good : orderBean.getGoodsList()) {
                // buyNum and goodsPrice arrive as strings and are parsed, e.g. "2" becomes 2 and
                // "12.50" becomes 12.5. A non-numeric value makes Integer.valueOf or
                // Double.parseDouble throw NumberFormatException.
                ToConfirmBean.MakeConfirmGoods makeConfirmGoods = new ToConfirmBean.MakeConfirmGoods(Integer.valueOf(good.getBuyNum()), String.valueOf(good.getGoodsId()), good.getGoodsName(), Double.parseDouble(good.getGoodsPrice()), good.getGoodsUrl());
                goodsList.add(makeConfirmGoods);
            }
            // totalMoney is parsed with Double.valueOf, so a non-numeric value throws the same
            // way. The parsed total becomes the order subtotal.
            ToConfirmBean.MakeConfirmOrder makeConfirmOrder = new ToConfirmBean.MakeConfirmOrder(orderBean.getStoreId(), orderBean.getStoreName(), Double.valueOf(orderBean.getTotalMoney()), orderBean.getOrderType(), goodsList);
            orderList.add(makeConfirmOrder);
            confirmBean.orderList = orderList;
        }
        return confirmBean;
    }

    /**
     * 生成去结算请求
     */
    public static ToConfirmBean DetailbuyAgainBean(OrderDetailBean orderBean) {
        // Same conversion as ListbuyAgainBean, reading an OrderDetailBean whose goods list holds
        // NewOrderBean.GoodBean items, so each item is parsed identically.
        ToConfirmBean confirmBean = null;
        if (orderBean == null) {
            confirmBean = null;
        } else {
            confirmBean = new ToConfirmBean();
            confirmBean.isNowBuy = String.valueOf(1);
            List<ToConfirmBean.MakeConfirmOrder> orderList = new ArrayList<>();
            List<ToConfirmBean.MakeConfirmGoods> goodsList = new ArrayList<>();

            // The same parsing rules and exceptions apply as in ListbuyAgainBean, and the goods
            // list must not be null.
            for (NewOrderBean.GoodBean good : orderBean.getGoodsList()) {
                ToConfirmBean.MakeConfirmGoods makeConfirmGoods = new ToConfirmBean.MakeConfirmGoods(Integer.valueOf(good.getBuyNum()), String.valueOf(good.getGoodsId()), good.getGoodsName(), Double.parseDouble(good.getGoodsPrice()), good.getGoodsUrl());
                goodsList.add(makeConfirmGoods);
            }
            ToConfirmBean.MakeConfirmOrder makeConfirmOrder = new ToConfirmBean.MakeConfirmOrder(orderBean.getStoreId(), orderBean.getStoreName(), Double.valueOf(orderBean.getTotalMoney()), orderBean.getOrderType(), goodsList);
            orderList.add(makeConfirmOrder);
            confirmBean.orderList = orderList;
        }
        return confirmBean;
    }

    /**
     * 提交确认订单
     */
    public static JsonObject confirmOrder(ToConfirmBean confirmBean) {
        // Serializes the bean with JsonUtil.toJson2 and reparses the text to get a Gson tree; if
        // the text is not a JSON object, getAsJsonObject throws IllegalStateException.
        String data = JsonUtil.toJson2(confirmBean);
        JsonObject json = new JsonParser().parse(data).getAsJsonObject();
        return json;
    }

    /**
     * 修改订单
     */
    public static JsonObject modConfrimOrder(ToModConfirmBean confirmBean) {
        // Uses the same serialize-and-reparse step as confirmOrder, here for a ToModConfirmBean.
        String data = JsonUtil.toJson2(confirmBean);
        JsonObject json = new JsonParser().parse(data).getAsJsonObject();
        return json;
    }

    /**
     * 获取特卖列表
     */
    public static JsonObject getSaleList(String marketingId, String pageIndex, String pageSize) {
        JsonObject json = new JsonObject();
        json.addProperty("appMarketingId", marketingId);
        // storeId "-1", classifyId "-2" and orderNum "1" are fixed, and the page values are sent
        // as strings.
        json.addProperty("storeId", "-1");
        json.addProperty("classifyId", "-2");
        json.addProperty("areaId", UserInfo.getInstance().getRegion());
        json.addProperty("pageIndex", pageIndex);
        json.addProperty("pageSize", pageSize);
        json.addProperty("orderNum", "1");
        return json;
    }
    /**
     * 获取抢单列表
     */
    public static JsonObject getGrabOrderList(int pageIndex, int pageSize) {
        JsonObject json = new JsonObject();
        // Coordinates come from UserInfo at build time. Page values go as JSON numbers here,
        // unlike getSaleList, which sends strings.
        json.addProperty("longitude", UserInfo.getInstance().getLongitude());
        json.addProperty("latitude", UserInfo.getInstance().getLatitude());
        json.addProperty("pageIndex", pageIndex);
        json.addProperty("pageSize", pageSize);
        return json;
    }
    /**
     * 获取废油回收列表
     */
    public static JsonObject getReceiveOrderList(int pageIndex, int pageSize) {
        JsonObject json = new JsonObject();
        // Only paging is sent; no user or location fields are added.
        json.addProperty("pageIndex", pageIndex);
        json.addProperty("pageSize", pageSize);
        return json;
    }
    /**
     * 抢单接口
     */
    public static JsonObject grabOrder(String orderCode) {
        JsonObject json = new JsonObject();
        json.addProperty("orderCode", orderCode);
        return json;
    }
    /**
     * 接单接口
     */
    public static JsonObject receiveOrder(String orderCode) {
        // Builds exactly the same body shape as grabOrder.
        JsonObject json = new JsonObject();
        json.addProperty("orderCode", orderCode);
        return json;
    }
    /**
     * 获取废油回收抢单列表数量
     */
    public static JsonObject getGrabReceiveOrderNum() {
        JsonObject json = new JsonObject();
        // Sends only the current coordinates from UserInfo, with no paging.
        json.addProperty("longitude", UserInfo.getInstance().getLongitude());
        json.addProperty("latitude", UserInfo.getInstance().getLatitude());
        return json;
    }

    /**
     * 抢单接单开关
     * @param type 1为抢单，2为接单
     * @param status 1为开，0为关
     */
    public static JsonObject setGrabReceiveSwitch(String type,String status) {
        JsonObject json = new JsonObject();
        // Only one switch field is set per call. Type "1" sets grabSwitch and "2" sets
        // singleSwitch, while any other type returns an empty object; status is passed on as is.
        if("1".equals(type)) {
            json.addProperty("grabSwitch", status);
        } else if("2".equals(type)) {
            json.addProperty("singleSwitch", status);
        }
        return json;
    }
    /**
     * 生成提交订单请求
     */
    public static ToSubmitOrderBean makeSubmitBean(ConfirmOrderBean orderBean, HashMap<Integer, String> messageMap) {
        ToSubmitOrderBean submitBean = null;
        // Returns null when orderBean is null or has no store orders; lisOrders itself must not be
        // null, or size() throws.
        if (orderBean == null || orderBean.lisOrders.size() == 0) {
            submitBean = null;
        } else {
            submitBean = new ToSubmitOrderBean();
            submitBean.isNowBuy = orderBean.isNowBuy;
            //平台优惠劵id 非必须(不填:-1)
            submitBean.platCouponId = TextUtils.isEmpty(orderBean.pCouponId) ? "-1" : orderBean.pCouponId;
            //平台优惠方案id 非必须 (不填:-1)
            submitBean.platCouponInfoId = TextUtils.isEmpty(orderBean.pCouponInfoId) ? "-1" : orderBean.pCouponInfoId;
            //平台优惠金额
            submitBean.platCouponDisPri = orderBean.pCouponMinusMoney;
            //使用积分数
            submitBean.integralNum = orderBean.usedInteral;
            //用户id
            submitBean.userId = UserInfo.getInstance().getUserid();
            //使用积分抵扣金额
            submitBean.integralPri = orderBean.intealPrice;
            //订单总金额
            submitBean.totalAllPri = orderBean.allOrdersPri;
            //整单优惠金额
            submitBean.allDiscountPri = orderBean.allMinusPri;
            //付款方式：1在线付款，2货到付款
            submitBean.payType = orderBean.payType;
            //支付渠道：1微信支付，2支付宝支付, 3余额支付，4银联支付
            submitBean.payMethod = orderBean.payMethod;
            //下单方式 1走购物车 2立即购买
            submitBean.orderMethod = "1";
            // One SubmitStoreBean is made per store order, in lisOrders order, so index i also
            // selects that store's remark in messageMap.
            List<ToSubmitOrderBean.SubmitStoreBean> submitStoreBeanList = new ArrayList<>();
            List<ConfirmOrderBean.OrderStoreBean> lisOrders = orderBean.lisOrders;
            for (int i = 0; i < lisOrders.size(); i++) {
                ConfirmOrderBean.OrderStoreBean oldOrderBean = lisOrders.get(i);
                ToSubmitOrderBean.SubmitStoreBean storeBean = new ToSubmitOrderBean.SubmitStoreBean();
                //商家id
                storeBean.sellId = oldOrderBean.sellId;
                //订单总金额
                storeBean.totalPri = oldOrderBean.totalMoney;
                //配送费用
                storeBean.transportPri = oldOrderBean.transportExpenses;
                //整单优惠金额
                storeBean.discountPri = oldOrderBean.discountMoney;
                //物流id
                storeBean.logisticsId = TextUtils.isEmpty(oldOrderBean.logistIdParams) ? "-1" : oldOrderBean.logistIdParams;
                //营销活动id
                storeBean.actId = TextUtils.isEmpty(oldOrderBean.actId) ? "-1" : oldOrderBean.actId;
                //营销活动方案id
                storeBean.actInfoId = TextUtils.isEmpty(oldOrderBean.actInfoId) ? "-1" : oldOrderBean.actInfoId;
                //营销活动优惠金额
                storeBean.actDisPri = oldOrderBean.actMinusMoney;
                //店铺优惠券id
                storeBean.couponId = TextUtils.isEmpty(oldOrderBean.couponId) ? "-1" : oldOrderBean.couponId;
                //店铺优惠方案id
                storeBean.couponInfoId = TextUtils.isEmpty(oldOrderBean.couponInfoId) ? "-1" : oldOrderBean.couponInfoId;
                //店铺优惠金额
                storeBean.couponDisPri = oldOrderBean.couponMinusMoney;
                //商品列表
                storeBean.goodsList = oldOrderBean.goodsList;
                // presentGoods is carried over only when actType parses to 2 or 3. For example,
                // "3" keeps the gifts, while "1" or an empty string sends an empty list. A
                // non-numeric actType throws NumberFormatException.
                if (TextUtils.isEmpty(oldOrderBean.actType) || (Integer.parseInt(oldOrderBean.actType) != 3 && Integer.parseInt(oldOrderBean.actType) != 2)) {
                    //无买赠/赠品
                    storeBean.presentGoods = new ArrayList<>();
                } else {
                    storeBean.presentGoods = oldOrderBean.presentGoods;
                }
                // messageMap is keyed by store index and must not be null. A missing or empty
                // entry becomes "", so remark is never null.
                String remarkStr = messageMap.get(i);
                if (TextUtils.isEmpty(remarkStr)) {
                    remarkStr = "";
                }
                //订单备注
                storeBean.remark = remarkStr;
                submitStoreBeanList.add(storeBean);
            }
            // The store list is set only after every store is converted, so an exception midway
            // leaves no partial result returned.
            submitBean.orderList = submitStoreBeanList;
        }
        return submitBean;
    }

    /**
     * 提交订单
     */
    public static JsonObject submitOrder(ToSubmitOrderBean submitBean) {
        // Uses the same serialize-and-reparse step as confirmOrder, with the same exception if the
        // text is not a JSON object.
        String data = JsonUtil.toJson2(submitBean);
        JsonObject json = new JsonParser().parse(data).getAsJsonObject();
        return json;
    }

    /**
     * 微信支付
     */
    public static JsonObject weixinPay(String orderBatchNo) {
        JsonObject json = new JsonObject();
        json.addProperty("orderBatchNo", orderBatchNo);
        return json;
    }

    /**
     * 银联支付
     */
    public static JsonObject ylPay(String orderBatchNo) {
        JsonObject json = new JsonObject();
        json.addProperty("orderBatchNo", orderBatchNo);
        // Unlike weixinPay, this adds buyerId from UserInfo.
        json.addProperty("buyerId", UserInfo.getInstance().getUserid());
        return json;
    }
    /**
     * 微信支付结果确认
     */
    public static JsonObject weixinPayConfirm(String out_trade_no) {
        JsonObject json = new JsonObject();
        // The out_trade_no argument is sent under "orderBatchNo".
        json.addProperty("orderBatchNo", out_trade_no);
        return json;
    }

    /**
     * 发送验证码
     * @param type: 0为注册发送的短信 1为找回密码 2为修改绑定手机号
     */
    public static JsonObject sendCode(String userId, String telephone, String type) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        json.addProperty("telephone", telephone);
        // type is passed through as a string without any check.
        json.addProperty("type", type);
        return json;
    }

    /**
     * c端订单列表
     */
    public static JsonObject getOrderList(String orderNo,String filterType,int pageIndex,int pageSize) {
        JsonObject json = new JsonObject();
        // orderNo is sent under "searchWord" and filterType under "orderFilterType".
        json.addProperty("searchWord", orderNo);
        json.addProperty("orderFilterType", filterType);
        json.addProperty("pageIndex", pageIndex);
        json.addProperty("pageSize", pageSize);
        return json;
    }

    /** 零售订单列表
     * @param searchStr 搜索关键字(传空字符串默认查询全部)
     * @param orderStatus 订单状态0待分享（待付款）1已分享（待抽奖）3待提货5已完成
     */
    public static JsonObject getRetailOrderList(String searchStr,String orderStatus,int pageIndex,int pageSize) {
        JsonObject json = new JsonObject();
        json.addProperty("searchStr", searchStr);
        json.addProperty("orderStatus", orderStatus);
        json.addProperty("pageIndex", pageIndex);
        json.addProperty("pageSize", pageSize);
        return json;
    }

    /** 获取消息列表
     */
    public static JsonObject getMessageList(int pageIndex,int pageSize) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", UserInfo.getInstance().getUserid());
        json.addProperty("pageIndex", pageIndex);
        json.addProperty("pageSize", pageSize);
        return json;
    }

    /**
     * 转让列表
     */
    public static JsonObject getTransferList(String searchTxt,int pageIndex,int pageSize) {
        JsonObject json = new JsonObject();
        // searchTxt is sent under "searchStr".
        json.addProperty("searchStr", searchTxt);
        json.addProperty("pageIndex", pageIndex);
        json.addProperty("pageSize", pageSize);
        return json;
    }

    /**
     * 退货列表
     */
    public static JsonObject getTuiKuanList(int pageIndex,int pageSize) {
        JsonObject json = new JsonObject();
        json.addProperty("pageIndex", pageIndex);
        json.addProperty("pageSize", pageSize);
        return json;
    }

    /**
     * 调节列表
     */
    public static JsonObject getTiaoJieList(int pageIndex,int pageSize) {
        JsonObject json = new JsonObject();
        json.addProperty("pageIndex", pageIndex);
        json.addProperty("pageSize", pageSize);
        return json;
    }

    /**
     * 获取
     * @param idType 0为可转让给他人 1为我的可转增豆 2为已经转增给他人
     */
    public static JsonObject getReturnChangeList(String idType,int pageIndex,int pageSize) {
        JsonObject json = new JsonObject();
        // idType is sent under the key "type".
        json.addProperty("type", idType);
        json.addProperty("pageIndex", pageIndex);
        json.addProperty("pageSize", pageSize);
        return json;
    }

    /**
     * 获取我的商品列表
     */
    public static JsonObject getProductList(int pageIndex,int pageSize) {
        JsonObject json = new JsonObject();
        // Adds userId from UserInfo along with the paging values.
        json.addProperty("userId", UserInfo.getInstance().getUserid());
        json.addProperty("pageIndex", pageIndex);
        json.addProperty("pageSize", pageSize);
        // Adds areaId from UserInfo in addition to userId.
        json.addProperty("areaId", UserInfo.getInstance().getRegion());
        return json;
    }

    /**
     * 获取我的店铺列表
     */
    public static JsonObject getStoreList(int pageIndex,int pageSize) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", UserInfo.getInstance().getUserid());
        json.addProperty("pageIndex", pageIndex);
        json.addProperty("pageSize", pageSize);
        return json;
    }
    /**
     * 获取c端订单详情
     */
    public static JsonObject getOrderDetail(String orderId) {
        JsonObject json = new JsonObject();
        json.addProperty("orderId", orderId);
        return json;
    }

    /**
     * 获取b端订单详情
     */
    public static JsonObject getB2CDetail(String orderId) {
        JsonObject json = new JsonObject();
        // The argument goes under "orderCode", unlike getOrderDetail, which uses "orderId".
        json.addProperty("orderCode", orderId);
        return json;
    }

    /**
     * 根据参与活动code查询二维码信息
     */
    public static JsonObject queryQrCode(String ticketCode) {
        JsonObject json = new JsonObject();
        // Paging is fixed at page "1" with "15" entries; only drawCode varies.
        json.addProperty("pageIndex", "1");
        json.addProperty("pageSize", "15");
        json.addProperty("drawCode", ticketCode);
        return json;
    }

    /**
     * 查询活动参与信息
     */
    public static JsonObject queryDrawCode(String drawCode) {
        JsonObject json = new JsonObject();
        json.addProperty("drawCode", drawCode);
        return json;
    }
    /**
     * 获取我的投诉列表
     */
    public static JsonObject getMyComplaints(int pageIndex, int pageSize) {
        JsonObject json = new JsonObject();
        json.addProperty("pageIndex", pageIndex);
        json.addProperty("pageSize", pageSize);
        return json;
    }

    /**
     * 获取我的评价列表
     */
    public static JsonObject getMyEvaluates(int pageIndex, int pageSize) {
        JsonObject json = new JsonObject();
        // userId comes from UserInfo at build time.
        json.addProperty("userId", UserInfo.getInstance().getUserid());
        json.addProperty("pageIndex", pageIndex);
        json.addProperty("pageSize", pageSize);
        return json;
    }
    /**
     * 获取浏览历史
     *
     * @param pageIndex 第几页
     * @param pageSize  一页加载几条
     */
    public static JsonObject getHistory(int pageIndex, int pageSize) {
        JsonObject json = new JsonObject();
        json.addProperty("pageIndex", pageIndex);
        json.addProperty("pageSize", pageSize);
        return json;
    }
    /**
     * 获取注册协议
     *
     */
    public static JsonObject getAgreement() {
        // Returns an empty object because the call needs no parameters.
        JsonObject json = new JsonObject();
        return json;
    }

}
