// Plain stand-in for the game SDK's role info: it holds what the game sets and prints it for the log.
package com.zenrotor.huounion.sdk.user;

public class HuoUnionUserInfo {
	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	private int roleLevel;
	private int roleVip;
	private String event;

	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
	public void setRoleVip(int roleVip) { this.roleVip = roleVip; }
	public void setEvent(String event) { this.event = event; }

	@Override
	public String toString() {
		return "HuoUnionUserInfo{serverId=" + serverId + ", serverName=" + serverName + ", roleId=" + roleId
				+ ", roleName=" + roleName + ", roleLevel=" + roleLevel + ", roleVip=" + roleVip
				+ ", event=" + event + "}";
	}
}
