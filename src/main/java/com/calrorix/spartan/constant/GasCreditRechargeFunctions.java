/*
 * Holds string constants for a gas-credit recharge contract: function names for calls, and event
 * signatures in name(type,...) form. EventBeanMapConfig appends each signature to the contract
 * address to choose an event bean, and every event constant here is registered in that map.
 */
package com.calrorix.spartan.constant;

public class GasCreditRechargeFunctions {
    //method
    public static final String SET_MULTI_ACC_OWNER = "setMultiAccOwner";
    public static final String SET_EXCH_RADIO ="setExchRadio";
    public static final String GET_EXCH_RATIO ="getExchRatio";
    public static final String SET_GC_RECHG_FEE = "setGCRechgFee";
    public static final String SET_META_TYPE_HASH_ARGS = "setMetaTypeHashArgs";
    public static final String SET_META_SEPARATOR_ARG = "setMetaSeparatorArg";
    public static final String GET_NONCE = "getNonce";

    /**
     * The gcRechg group and its batch and status variants have event counterparts whose constants
     * carry an EC_ prefix, while the signature text says GC.
     */
    public static final String GC_RECHG = "gcRechg";
    public static final String GC_BATCH_RECHG = "gcBatchRechg";
    public static final String GC_RECHG_UPDATE_STATUS = "gcRechgUpdateStatus";
    public static final String GC_RECHG_BATCH_UPDATE_STATUS = "gcRechgBatchUpdateStatus";
    public static final String GET_GC_RECHG = "getGCRechg";

    /**
     * The meta variants' event signatures carry a second address and two trailing uint256 values
     * beyond the plain recharge event.
     */
    public static final String META_GC_RECHG = "metaGCRechg";
    public static final String META_GC_BATCH_RECHG = "metaGCBatchRechg";

    public static final String SET_ACC_OWNER_BATCH = "setAccOwnerBatch";
    public static final String SET_CHAIN_INFO = "setChainInfo";
    public static final String GET_CHAIN_INFO = "getChainInfo";
    public static final String GET_ACC_OWNER = "getAccOwner";

    //events
    public static final String SET_MULTI_ACC_OWNER_EVENT = "SetMultiAccOwner(address,bool)";
    public static final String SET_EXCH_RADIO_EVENT = "SetExchRadio(address,uint8,uint256)";
    public static final String SET_EC_RECHG_FEE_EVENT = "SetGCRechgFee(address,uint256)";

    public static final String EC_RECHG_EVENT = "GCRechg(address,string,uint256,uint256,uint8,bytes)";
    /**
     * Batch signatures turn each per-item parameter into an array while the leading address stays
     * single, so one event carries parallel lists for many items.
     */
    public static final String EC_BATCH_RECHG_EVENT = "GCBatchRechg(address,string[],uint256[],uint256[],uint8[],bytes[])";
    public static final String EC_RECHG_UPDATE_STATUS_EVENT = "gcRechgUpdateStatus(address,bytes,uint8,string)";
    public static final String EC_RECHG_BATCH_UPDATE_STATUS_EVENT = "GCRechgBatchUpdateStatus(address,bytes[],uint8[],string[])";
    public static final String META_EC_RECHG_EVENT = "MetaGCRechg(address,address,string,uint256,uint256,uint8,bytes,uint256,uint256)";
    public static final String META_EC_BATCH_RECHG_EVENT = "MetaGCBatchRechg(address,address[],string[],uint256[],uint256[],uint8[],bytes[],uint256[],uint256[])";

    public static final String SET_CHAIN_INFO_EVENT = "SetChainInfo(address,uint8,string,string,uint256)";

}
