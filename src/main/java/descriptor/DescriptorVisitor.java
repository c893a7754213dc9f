/*
 * Visitor over descriptor kinds. An implementation returns R from each visit method and gets the
 * caller's data of type D as its second argument. VariableDescriptor.accept is the entry point
 * that takes such a visitor. There is one method for each descriptor interface shown, from classes
 * and constructors to property accessors, receivers and type parameters.
 */
package descriptor;

public interface DescriptorVisitor<R, D> {
    R visitClassDescriptor(ClassDescriptor classDescriptor, D data);

    R visitConstructorDescriptor(ConstructorDescriptor constructorDescriptor, D data);

    R visitFunctionDescriptor(FunctionDescriptor functionDescriptor, D data);

    R visitModuleDeclaration(ModuleDescriptor moduleDescriptor, D data);

    R visitPackageViewDescriptor(PackageViewDescriptor packageViewDescriptor, D data);

    R visitPropertyDescriptor(PropertyDescriptor propertyDescriptor, D data);

    R visitPropertyGetterDescriptor(PropertyGetterDescriptor propertyGetterDescriptor, D data);

    R visitPropertySetterDescriptor(PropertySetterDescriptor propertySetterDescriptor, D data);

    R visitReceiverParameterDescriptor(ReceiverParameterDescriptor receiverParameterDescriptor, D data);

    R visitTypeAliasDescriptor(TypeAliasDescriptor typeAliasDescriptor, D data);

    R visitTypeParameterDescriptor(TypeParameterDescriptor typeParameterDescriptor, D data);

    R visitValueDescriptor(ValueDescriptor valueDescriptor, D data);

    R visitValueParameterDescriptor(ValueParameterDescriptor valueParameterDescriptor, D data);
}
