// Stand-in for BouncyCastle's ASN1EncodableVector (org.bouncycastle.asn1), renamed: the elements
// read for a constructed object, in order.
package app.docx.writer;

import java.util.ArrayList;

import org.bouncycastle.asn1.ASN1EncodableVector;

public final class ObjectVector {
    private final ArrayList<EncodedObject> elements;
    public int size;

    public ObjectVector() {
        this(10);
    }

    public ObjectVector(int capacity) {
        this.elements = new ArrayList<>(capacity);
    }

    public void add(EncodedObject element) {
        // A null element is stored here and fails only later, in toVector, whereas
        // ASN1EncodableVector.add throws NullPointerException at once.
        this.elements.add(element);
        this.size++;
    }

    public EncodedObject get(int i) {
        return this.elements.get(i);
    }

    /**
     * The elements as BouncyCastle values, for building a container.
     */
    public ASN1EncodableVector toVector() {
        ASN1EncodableVector vector = new ASN1EncodableVector(this.size);
        for (EncodedObject element : this.elements) {
            vector.add(element.value);
        }
        return vector;
    }
}
