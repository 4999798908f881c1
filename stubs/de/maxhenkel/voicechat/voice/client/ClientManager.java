// Stand-in: voice chat's client manager.
package de.maxhenkel.voicechat.voice.client;

public class ClientManager {

	public static ClientVoicechat client;

	public static ClientVoicechat getClient() {
		return client;
	}
}
