/*
 * Holds a user's account and personal details as plain public fields. When read by Gson, each JSON
 * key must match the Java field name exactly, since none carries SerializedName. Missing keys
 * leave strings null, booleans false and oldSystemId 0. Dates such as createdAt and dateOfBirth
 * are kept as strings and not parsed here.
 */
package com.eltetix.sdk.model;

/**
 * The Profile model class relates to the details on any
 * user.
 */
public class Profile {
	
	public long oldSystemId;
	
	public String idLegacyEnc;

	public String platformKey;

	public String platformName;
    
    public String panelKey;

    public String instanceKey;

    public String instanceUrl;

    public String instanceCode;
	
	public String status;
	
	public boolean emailValidated;
	
	public String createdAt;
	
	public String lastLoginDate;
    
    public String lastName;
    
    public String firstName;
    
    public boolean acceptedTermsConditions;
    
    public String acceptedTermsConditionsDate;
    
    public boolean hasCompletedWelcomeCampaign;

    public String address;

    public String mobileNumber;

    public String dateOfBirth;

    public String gender;

    public String city;

    public String houseName;

    public String state;

    public String county;

    public String country;

    public String suburb;

    public String zip;

    public boolean hasSystemPass;

    public String email;

	public String secondaryEmail;

    public String verificationStatus;

    public String verifiedMobileNumber;

    public boolean emailValidationReminder;
}
