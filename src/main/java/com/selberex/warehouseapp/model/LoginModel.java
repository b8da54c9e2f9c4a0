/*
 * Carries the values of one JSON object as Gson binds them: user identity and role, a success
 * flag, module flags, version numbers with must-update flags and update links for several apps,
 * and nested lists of device-type, permission and generic configuration entries. Every field
 * carries @Expose, so it is bound whether or not the Gson instance excludes unexposed fields.
 * Fields with @SerializedName read the named key, and the rest read a key spelled exactly like the
 * field under Gson's default naming. Every value is a wrapper or a list, so a key absent from the
 * JSON leaves its field null.
 */
package com.selberex.warehouseapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModel {

    /**
     * Boolean rather than boolean, so a response without the success key leaves this null instead
     * of false, and callers must tell the two apart before unboxing.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("primaryEmail")
    @Expose
    private String primaryEmail;
    @SerializedName("roleName")
    @Expose
    private String roleName;
    @SerializedName("isLimitLocation")
    @Expose
    private Boolean isLimitLocation;
    @SerializedName("isClientRole")
    @Expose
    private Boolean isClientRole;
    @SerializedName("InstallationAppVersion")
    @Expose
    private Double installationAppVersion;
    @Expose
    private Boolean HasInstallationModuleSmartDeviceDelete;
    @Expose
    private Boolean HasConfigurationModule;

    /**
     * The field this reads is declared further down. Java resolves fields anywhere in the class,
     * so declaration order has no effect on binding.
     */
    public Boolean getHasInstallationModuleSmartHubAdd() {
        return HasInstallationModuleSmartHubAdd;
    }

    public void setHasInstallationModuleSmartHubAdd(Boolean hasInstallationModuleSmartHubAdd) {
        HasInstallationModuleSmartHubAdd = hasInstallationModuleSmartHubAdd;
    }

    public Boolean getHasInstallationModuleSmartHubDelete() {
        return HasInstallationModuleSmartHubDelete;
    }

    public void setHasInstallationModuleSmartHubDelete(Boolean hasInstallationModuleSmartHubDelete) {
        HasInstallationModuleSmartHubDelete = hasInstallationModuleSmartHubDelete;
    }

    @Expose
    private Boolean HasInstallationModuleSmartHubAdd;

    public String getImberaAndroidAppUpdatelink() {
        return ImberaAndroidAppUpdatelink;
    }

    public void setImberaAndroidAppUpdatelink(String imberaAndroidAppUpdatelink) {
        ImberaAndroidAppUpdatelink = imberaAndroidAppUpdatelink;
    }

    public Integer getImberaAndroidAppVersion() {
        return ImberaAndroidAppVersion;
    }

    public void setImberaAndroidAppVersion(Integer imberaAndroidAppVersion) {
        ImberaAndroidAppVersion = imberaAndroidAppVersion;
    }

    public Boolean getImberaAndroidAppVersionMustUpdate() {
        return ImberaAndroidAppVersionMustUpdate;
    }

    public void setImberaAndroidAppVersionMustUpdate(Boolean imberaAndroidAppVersionMustUpdate) {
        ImberaAndroidAppVersionMustUpdate = imberaAndroidAppVersionMustUpdate;
    }

    public Integer getImberaiOSAppVersion() {
        return ImberaiOSAppVersion;
    }

    public void setImberaiOSAppVersion(Integer imberaiOSAppVersion) {
        ImberaiOSAppVersion = imberaiOSAppVersion;
    }

    public Boolean getImberaiOSAppVersionMustUpdate() {
        return ImberaiOSAppVersionMustUpdate;
    }

    public void setImberaiOSAppVersionMustUpdate(Boolean imberaiOSAppVersionMustUpdate) {
        ImberaiOSAppVersionMustUpdate = imberaiOSAppVersionMustUpdate;
    }

    public String getImberaiOSAppUpdatelink() {
        return ImberaiOSAppUpdatelink;
    }

    public void setImberaiOSAppUpdatelink(String imberaiOSAppUpdatelink) {
        ImberaiOSAppUpdatelink = imberaiOSAppUpdatelink;
    }

    /**
     * Returns the field's own list, not a copy, so changes made through it show in this object.
     */
    public List<Object> getVisionConfig() {
        return VisionConfig;
    }

    public void setVisionConfig(List<Object> visionConfig) {
        VisionConfig = visionConfig;
    }

    /**
     * The Integer version fields in this block bind a whole JSON number such as 12 as 12, while a
     * fractional one such as 12.5 makes Gson fail the whole parse rather than round it.
     */
    @Expose
    private Integer InstallationAndroidAppVersion;
    @Expose
    private Boolean InstallationAndroidAppVersionMustUpdate;
    @Expose
    private Integer ImberaAndroidAppVersion;
    @Expose
    private Boolean ImberaAndroidAppVersionMustUpdate;
    @Expose
    private String ImberaAndroidAppUpdatelink;
    @Expose
    private Integer ImberaiOSAppVersion;
    @Expose
    private Boolean ImberaiOSAppVersionMustUpdate;
    @Expose
    private String ImberaiOSAppUpdatelink;
    /**
     * The key is "ClientCode" with a capital C; a lowercase "clientCode" in the JSON would leave
     * this null.
     */
    @SerializedName("ClientCode")
    @Expose
    private String clientCode;

    public String getThirdPartyDeviceCode() {
        return ThirdPartyDeviceCode;
    }

    public void setThirdPartyDeviceCode(String thirdPartyDeviceCode) {
        ThirdPartyDeviceCode = thirdPartyDeviceCode;
    }

    @Expose
    private String ThirdPartyDeviceCode;

    @Expose
    private String bdToken;
    @Expose
    private Integer userId;
    @Expose
    private Boolean InstallationAppVersionMustUpdate;
    @Expose
    private Boolean HasInstallationModuleSmartDeviceAdd;
    @Expose
    private Boolean HasInstallationModuleSmartDeviceView;
    @Expose
    private Boolean HasInstallationModuleSmartHubDelete;
    /**
     * Each JSON array element is bound as a SmartDeviceTypeConfigModel, read from the key
     * "smartDeviceTypeConfig"; a missing key leaves null rather than an empty list.
     */
    @Expose
    private List<SmartDeviceTypeConfigModel> smartDeviceTypeConfig;
    /**
     * Declared as List<Object>, so Gson decodes each element generically: JSON objects become
     * maps, strings stay strings, and numbers become Double, so 3 is read as 3.0.
     */
    @Expose
    private List<Object> VisionConfig;
    /**
     * The fields in this block use lowerCamel Java names but name their capitalized JSON keys
     * explicitly, so each key differs from its field only in the first letter.
     */
    @SerializedName("SollatekAndroidAppVersion")
    @Expose
    private Integer sollatekAndroidAppVersion;

    public Integer getSollatekAndroidAppVersion() {
        return sollatekAndroidAppVersion;
    }

    public void setSollatekAndroidAppVersion(Integer sollatekAndroidAppVersion) {
        this.sollatekAndroidAppVersion = sollatekAndroidAppVersion;
    }

    public Boolean getSollatekAndroidAppVersionMustUpdate() {
        return sollatekAndroidAppVersionMustUpdate;
    }

    public void setSollatekAndroidAppVersionMustUpdate(Boolean sollatekAndroidAppVersionMustUpdate) {
        this.sollatekAndroidAppVersionMustUpdate = sollatekAndroidAppVersionMustUpdate;
    }

    public String getSollatekAndroidAppUpdateLink() {
        return sollatekAndroidAppUpdateLink;
    }

    public void setSollatekAndroidAppUpdateLink(String sollatekAndroidAppUpdateLink) {
        this.sollatekAndroidAppUpdateLink = sollatekAndroidAppUpdateLink;
    }

    public Integer getSollatekiOSAppVersion() {
        return sollatekiOSAppVersion;
    }

    public void setSollatekiOSAppVersion(Integer sollatekiOSAppVersion) {
        this.sollatekiOSAppVersion = sollatekiOSAppVersion;
    }

    public Boolean getSollatekiOSAppVersionMustUpdate() {
        return sollatekiOSAppVersionMustUpdate;
    }

    public void setSollatekiOSAppVersionMustUpdate(Boolean sollatekiOSAppVersionMustUpdate) {
        this.sollatekiOSAppVersionMustUpdate = sollatekiOSAppVersionMustUpdate;
    }

    @SerializedName("SollatekAndroidAppVersionMustUpdate")
    @Expose
    private Boolean sollatekAndroidAppVersionMustUpdate;
    @SerializedName("SollatekAndroidAppUpdateLink")
    @Expose
    private String sollatekAndroidAppUpdateLink;
    @SerializedName("SollatekiOSAppVersion")
    @Expose
    private Integer sollatekiOSAppVersion;
    @SerializedName("SollatekiOSAppVersionMustUpdate")
    @Expose
    private Boolean sollatekiOSAppVersionMustUpdate;

    public String getSollatekiOSAppUpdateLink() {
        return sollatekiOSAppUpdateLink;
    }

    public void setSollatekiOSAppUpdateLink(String sollatekiOSAppUpdateLink) {
        this.sollatekiOSAppUpdateLink = sollatekiOSAppUpdateLink;
    }

    @SerializedName("SollatekiOSAppUpdateLink")
    @Expose
    private String sollatekiOSAppUpdateLink;
    /**
     * Bound from the key "PermissionConfig" as a list of PermissionConfig objects, one per array
     * element.
     */
    @SerializedName("PermissionConfig")
    @Expose
    private List<PermissionConfig> permissionConfig;

    public List<PermissionConfig> getPermissionConfig() {
        return permissionConfig;
    }

    public void setPermissionConfig(List<PermissionConfig> permissionConfig) {
        this.permissionConfig = permissionConfig;
    }

    /**
     * Returns null, not false, when the key was absent, so unboxing the result straight into a
     * boolean throws NullPointerException.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public void setPrimaryEmail(String primaryEmail) {
        this.primaryEmail = primaryEmail;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * The getter keeps the "is" prefix of the field, giving getIsLimitLocation rather than
     * isLimitLocation. The name matters only to callers, since Gson binds through fields, not
     * accessors.
     */
    public Boolean getIsLimitLocation() {
        return isLimitLocation;
    }

    public void setIsLimitLocation(Boolean isLimitLocation) {
        this.isLimitLocation = isLimitLocation;
    }

    public Boolean getIsClientRole() {
        return isClientRole;
    }

    public void setIsClientRole(Boolean isClientRole) {
        this.isClientRole = isClientRole;
    }

    public String getBdToken() {
        return bdToken;
    }

    public void setBdToken(String bdToken) {
        this.bdToken = bdToken;
    }

    /**
     * Integer, so a missing key returns null and a fractional JSON number fails the parse.
     */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public List<SmartDeviceTypeConfigModel> getSmartDeviceTypeConfig() {
        return smartDeviceTypeConfig;
    }

    /**
     * Stores the caller's list reference as is, so the list is shared with the caller, not copied.
     */
    public void setSmartDeviceTypeConfig(List<SmartDeviceTypeConfigModel> smartDeviceTypeConfig) {
        this.smartDeviceTypeConfig = smartDeviceTypeConfig;
    }

    public Boolean getHasInstallationModuleSmartDeviceAdd() {
        return HasInstallationModuleSmartDeviceAdd;
    }

    public void setHasInstallationModuleSmartDeviceAdd(Boolean hasInstallationModuleSmartDeviceAdd) {
        HasInstallationModuleSmartDeviceAdd = hasInstallationModuleSmartDeviceAdd;
    }

    public Boolean getHasInstallationModuleSmartDeviceView() {
        return HasInstallationModuleSmartDeviceView;
    }

    public void setHasInstallationModuleSmartDeviceView(Boolean hasInstallationModuleSmartDeviceView) {
        HasInstallationModuleSmartDeviceView = hasInstallationModuleSmartDeviceView;
    }

    public Boolean getHasInstallationModuleSmartDeviceDelete() {
        return HasInstallationModuleSmartDeviceDelete;
    }

    public void setHasInstallationModuleSmartDeviceDelete(Boolean hasInstallationModuleSmartDeviceDelete) {
        this.HasInstallationModuleSmartDeviceDelete = hasInstallationModuleSmartDeviceDelete;
    }

    /**
     * Null when the key "HasConfigurationModule" was absent, which callers should handle apart
     * from an explicit false.
     */
    public Boolean getHasConfigurationModule() {
        return HasConfigurationModule;
    }

    public void setHasConfigurationModule(Boolean hasConfigurationModule) {
        HasConfigurationModule = hasConfigurationModule;
    }

    /**
     * Returns the Double bound from "InstallationAppVersion". Compare it numerically rather than
     * with equals against an Integer, since Double.valueOf(2.0).equals(2) is false.
     */
    public Double getInstallationAppVersion() {
        return installationAppVersion;
    }

    public void setInstallationAppVersion(Double installationAppVersion) {
        this.installationAppVersion = installationAppVersion;
    }

    /**
     * Reads the key "InstallationAppVersionMustUpdate" as spelled, which is separate from the
     * Android-specific must-update flag below.
     */
    public Boolean getInstallationAppVersionMustUpdate() {
        return InstallationAppVersionMustUpdate;
    }

    public void setInstallationAppVersionMustUpdate(Boolean installationAppVersionMustUpdate) {
        InstallationAppVersionMustUpdate = installationAppVersionMustUpdate;
    }

    public Integer getInstallationAndroidAppVersion() {
        return InstallationAndroidAppVersion;
    }

    public void setInstallationAndroidAppVersion(Integer installationAndroidAppVersion) {
        InstallationAndroidAppVersion = installationAndroidAppVersion;
    }

    /**
     * Backed by the key "InstallationAndroidAppVersionMustUpdate", and null when that key is
     * absent.
     */
    public Boolean getInstallationAndroidAppVersionMustUpdate() {
        return InstallationAndroidAppVersionMustUpdate;
    }

    public void setInstallationAndroidAppVersionMustUpdate(Boolean installationAndroidAppVersionMustUpdate) {
        InstallationAndroidAppVersionMustUpdate = installationAndroidAppVersionMustUpdate;
    }
}
