// Stand-in: voice chat's connected client.
package de.maxhenkel.voicechat.voice.client;

public class ClientVoicechat {

	private final TalkCache talkCache = new TalkCache();

	public TalkCache getTalkCache() {
		return talkCache;
	}
}
