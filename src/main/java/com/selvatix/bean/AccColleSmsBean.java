/*
 * Mutable data holder for one SMS record, with collection link, phone, message text, queue, status
 * and error fields behind plain getters and setters and no validation. Numeric identifiers are
 * boxed types, so any of them may be null until set, and the three constant fields can be read but
 * have no setters.
 */
package com.selvatix.bean;

public class AccColleSmsBean {
	/**
	 * This is an Integer, while accCollectionId and RefId are Long, so keep callers' types in step
	 * when changing any of them.
	 */
	private Integer smsId;
	private Long accCollectionId;
	private String  activityId;
	private String customerId;
	private String citizenId;
	private String phoneNumber;
	private String message;
	private Integer queueId;
	private Integer messageStatusId;
	private String specialCode;
	/**
	 * Held as a String, so this bean does no date parsing or format check.
	 */
	private String lastUpdate;
	private String smsFlag;
	private String smsLanguage;
	private String accountCode;
	private String smsErrorCode;
	private String smsErrorDes;
	private String sendingStatus;
	/**
	 * The field name is capitalised, but the accessors follow bean naming, so property-based tools
	 * see sendingStatusCode; the same holds for RefId and refId.
	 */
	private String SendingStatusCode;
	private Long RefId;
    
	/**
	 * Fixed values with getters only, so callers can read them as properties but cannot change
	 * them per instance.
	 */
	private final String zero = "0";
	private final String blank = "";
	private final String y = "Y";
	
	
	public Integer getSmsId() {
		return smsId;
	}
	public void setSmsId(Integer smsId) {
		this.smsId = smsId;
	}
	public Long getAccCollectionId() {
		return accCollectionId;
	}
	public void setAccCollectionId(Long accCollectionId) {
		this.accCollectionId = accCollectionId;
	}
	
	public String getCustomerId() {
		return customerId;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public String getCitizenId() {
		return citizenId;
	}
	public void setCitizenId(String citizenId) {
		this.citizenId = citizenId;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	
	public Integer getQueueId() {
		return queueId;
	}
	public void setQueueId(Integer queueId) {
		this.queueId = queueId;
	}
	public Integer getMessageStatusId() {
		return messageStatusId;
	}
	public void setMessageStatusId(Integer messageStatusId) {
		this.messageStatusId = messageStatusId;
	}
	public String getSpecialCode() {
		return specialCode;
	}
	public void setSpecialCode(String specialCode) {
		this.specialCode = specialCode;
	}
	public String getLastUpdate() {
		return lastUpdate;
	}
	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}
	public String getSmsFlag() {
		return smsFlag;
	}
	public void setSmsFlag(String smsFlag) {
		this.smsFlag = smsFlag;
	}
	public String getSmsLanguage() {
		return smsLanguage;
	}
	public void setSmsLanguage(String smsLanguage) {
		this.smsLanguage = smsLanguage;
	}
	public String getAccountCode() {
		return accountCode;
	}
	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}
	public String getZero() {
		return zero;
	}
	public String getBlank() {
		return blank;
	}
	public String getY() {
		return y;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getActivityId() {
		return activityId;
	}
	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
	public String getSmsErrorCode() {
		return smsErrorCode;
	}
	public void setSmsErrorCode(String smsErrorCode) {
		this.smsErrorCode = smsErrorCode;
	}
	public String getSmsErrorDes() {
		return smsErrorDes;
	}
	public void setSmsErrorDes(String smsErrorDes) {
		this.smsErrorDes = smsErrorDes;
	}
	public String getSendingStatus() {
		return sendingStatus;
	}
	public void setSendingStatus(String sendingStatus) {
		this.sendingStatus = sendingStatus;
	}
	public String getSendingStatusCode() {
		return SendingStatusCode;
	}
	public void setSendingStatusCode(String sendingStatusCode) {
		// No this prefix is needed because the field name differs in case from the parameter;
		// renaming either to match would turn this into a self-assignment.
		SendingStatusCode = sendingStatusCode;
	}
	public Long getRefId() {
		return RefId;
	}
	public void setRefId(Long refId) {
		RefId = refId;
	}
	
	
}
