// Stand-in for the stark framework's AudioBean (stark.common.basic, not in any registry): an audio file
// found on the device.
package stark.common.basic.media.bean;

import stark.common.basic.media.MediaInfo;

public class AudioBean extends MediaInfo {
    public AudioBean(String name, String path, String uri, long size) {
        super(name, path, uri, size);
    }
}
