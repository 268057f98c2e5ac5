/*
 * Value object for one audio output: numeric id, VoiceOutputKind, an optional name and whether it
 * is the active route. equals, hashCode and toString all use the same four fields.
 */
package app.media;

import java.util.Objects;

public final class VoiceOutputDevice {
    public final int id;
    public final VoiceOutputKind kind;
    public final String name;
    public final boolean active;

    public VoiceOutputDevice(int id, VoiceOutputKind kind, String name, boolean active) {
        this.id = id;
        this.kind = kind;
        this.name = name;
        this.active = active;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoiceOutputDevice)) {
            return false;
        }
        VoiceOutputDevice voiceOutputDevice = (VoiceOutputDevice) obj;
        if (this.id != voiceOutputDevice.id) {
            return false;
        }
        if (this.kind != voiceOutputDevice.kind) {
            return false;
        }
        String str = this.name;
        if (Objects.equals(str, voiceOutputDevice.name)) {
            return this.active == voiceOutputDevice.active;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.kind.hashCode() + (Integer.hashCode(this.id) * 31)) * 31;
        String str = this.name;
        return Boolean.hashCode(this.active) + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VoiceOutputDevice(id=");
        sb.append(this.id);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", active=");
        sb.append(this.active);
        sb.append(")");
        return sb.toString();
    }
}
