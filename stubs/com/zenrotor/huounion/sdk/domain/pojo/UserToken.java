// Plain stand-in for the game SDK's signed-in user.
package com.zenrotor.huounion.sdk.domain.pojo;

public class UserToken {
	public String cp_mem_id;
	public String cp_user_token;
	public String cp_open_id;
}
