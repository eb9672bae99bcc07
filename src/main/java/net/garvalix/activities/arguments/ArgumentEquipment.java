/*
 * Packs one piece of equipment for a general into a Parcel so it can be passed between activities:
 * its ids, type, image, three rank values and strengthening level, then its name and
 * attribute-boost text. writeToParcel writes eight ints and then two strings, and createFromParcel
 * reads them back in exactly that order. Reads are positional, so reordering only one of the two
 * methods fails silently. For example, the quality rank would land in the equipment rank field.
 */
package net.garvalix.activities.arguments;

import android.os.Parcel;
import android.os.Parcelable;

public class ArgumentEquipment implements Parcelable {
	int generalId;// 武将ID
	int equipmentType;// 装备类型 1武器2衣服3坐骑
	int equipment_id;// 装备ID
	int equipment_face;// 装备图片ID
	int liege_equipment_rank;// 装备阶级
	int quality_rank;// 装备品质阶级 --不考虑颜色
	int equipment_rank;// 装备等级
	int equipment_rank_add;// 装备等级强化等级
	String equipment_name;// 装备名称
	/**
	 * add_num is a String, not a number, so it goes through writeString and readString and may be
	 * null.
	 */
	String add_num;// 属性提升

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order of these writes defines the parcel layout. It runs from generalId first down
		// to add_num last, and createFromParcel must follow it line for line.
		dest.writeInt(generalId);
		dest.writeInt(equipmentType);
		dest.writeInt(equipment_id);
		dest.writeInt(equipment_face);
		dest.writeInt(liege_equipment_rank);
		dest.writeInt(quality_rank);
		dest.writeInt(equipment_rank);
		dest.writeInt(equipment_rank_add);
		// The two strings come after all eight ints, so the reader must also consume every int
		// before its first readString.
		dest.writeString(equipment_name);
		dest.writeString(add_num);
	}

	public static final Parcelable.Creator<ArgumentEquipment> CREATOR = new Creator<ArgumentEquipment>() {

		@Override
		public ArgumentEquipment[] newArray(int size) {
			return null;
		}

		@Override
		public ArgumentEquipment createFromParcel(Parcel source) {
			// The ten setter calls here mirror the ten writes one for one. An added field needs a
			// new write and a new read at the same index in both lists.
			ArgumentEquipment arg = new ArgumentEquipment();
			arg.setGeneralId(source.readInt());
			arg.setEquipmentType(source.readInt());
			arg.setEquipment_id(source.readInt());
			arg.setEquipment_face(source.readInt());
			arg.setLiege_equipment_rank(source.readInt());
			arg.setQuality_rank(source.readInt());
			arg.setEquipment_rank(source.readInt());
			arg.setEquipment_rank_add(source.readInt());
			arg.setEquipment_name(source.readString());
			arg.setAdd_num(source.readString());
			return arg;
		}
	};

	public int getGeneralId() {
		return generalId;
	}

	public void setGeneralId(int generalId) {
		this.generalId = generalId;
	}

	public int getEquipmentType() {
		return equipmentType;
	}

	public void setEquipmentType(int equipmentType) {
		this.equipmentType = equipmentType;
	}

	public int getEquipment_id() {
		return equipment_id;
	}

	public void setEquipment_id(int equipment_id) {
		this.equipment_id = equipment_id;
	}

	public int getEquipment_face() {
		return equipment_face;
	}

	public void setEquipment_face(int equipment_face) {
		this.equipment_face = equipment_face;
	}

	public String getEquipment_name() {
		return equipment_name;
	}

	public void setEquipment_name(String equipment_name) {
		this.equipment_name = equipment_name;
	}

	public int getLiege_equipment_rank() {
		return liege_equipment_rank;
	}

	public void setLiege_equipment_rank(int liege_equipment_rank) {
		this.liege_equipment_rank = liege_equipment_rank;
	}

	public int getQuality_rank() {
		return quality_rank;
	}

	public void setQuality_rank(int quality_rank) {
		this.quality_rank = quality_rank;
	}

	public String getAdd_num() {
		return add_num;
	}

	public void setAdd_num(String add_num) {
		this.add_num = add_num;
	}

	public int getEquipment_rank() {
		return equipment_rank;
	}

	public void setEquipment_rank(int equipment_rank) {
		this.equipment_rank = equipment_rank;
	}

	public int getEquipment_rank_add() {
		return equipment_rank_add;
	}

	public void setEquipment_rank_add(int equipment_rank_add) {
		this.equipment_rank_add = equipment_rank_add;
	}

}
